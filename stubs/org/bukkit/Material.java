// Stand-in for Bukkit's Material (1.8): the materials that the plug-in and its default files name, with their
// numeric ids.
package org.bukkit;

public enum Material {
    AIR(0), STONE(1), WOOL(35), TRIPWIRE_HOOK(131), STAINED_GLASS_PANE(160), DIAMOND(264);

    private final int id;

    Material(int id) { this.id = id; }

    public static Material getMaterial(int id) {
        for (Material material : values()) {
            if (material.id == id) {
                return material;
            }
        }
        return null;
    }
}
