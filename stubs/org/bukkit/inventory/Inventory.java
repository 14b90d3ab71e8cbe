// Stand-in for Bukkit's Inventory: a title and numbered slots.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Objects;

public class Inventory {
    private final String title;
    private final ItemStack[] contents;

    public Inventory(int size, String title) {
        this.title = title;
        this.contents = new ItemStack[size];
    }

    public String getTitle() { return title; }

    public int getSize() { return contents.length; }

    public ItemStack getItem(int slot) { return contents[slot]; }

    public void setItem(int slot, ItemStack item) { contents[slot] = item; }

    /** Each item goes into the first empty slot; what finds none is left out. */
    public void addItem(ItemStack... items) {
        // Unlike Bukkit: no merging into like stacks, no leftovers returned.
        for (ItemStack item : items) {
            for (int slot = 0; slot < contents.length; slot++) {
                if (contents[slot] == null) {
                    contents[slot] = item;
                    break;
                }
            }
        }
    }

    @Override
    public String toString() { return title + " " + Arrays.stream(contents).filter(Objects::nonNull).toList(); }
}
