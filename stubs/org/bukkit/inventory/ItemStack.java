// Stand-in for Bukkit's ItemStack: a material (never null, as the host's), amount, durability (data value) and meta;
// equal when all four are.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Holds an item's material, amount, durability and meta, copying the meta on each get and set.
 */
public class ItemStack implements Cloneable {
    private final Material type;
    private int amount;
    private short durability;
    private ItemMeta meta;

    public ItemStack(Material type, int amount) {
        this.type = Objects.requireNonNull(type, "material");
        this.amount = amount;
    }

    public Material getType() { return type; }

    public int getAmount() { return amount; }

    public void setAmount(int amount) { this.amount = amount; }

    public short getDurability() { return durability; }

    public void setDurability(short durability) { this.durability = durability; }

    public boolean hasItemMeta() { return meta != null; }

    /** A copy: changes show only once set back. */
    public ItemMeta getItemMeta() { return meta == null ? new ItemMeta() : meta.clone(); }

    /**
     * Null throws here; Bukkit's setItemMeta takes null to clear the meta.
     */
    public void setItemMeta(ItemMeta meta) { this.meta = meta.clone(); }

    @Override
    public ItemStack clone() {
        try {
            return (ItemStack) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ItemStack other && type == other.type && amount == other.amount
                && durability == other.durability && Objects.equals(meta, other.meta);
    }

    @Override
    public int hashCode() { return Objects.hash(type, amount, durability, meta); }

    @Override
    public String toString() { return amount + " " + type + (durability != 0 ? ":" + durability : "") + (meta != null ? " " + meta : ""); }
}
