// Stand-in for Spigot's Material: the materials the default config names.
package org.bukkit;

public enum Material {
    GRAY_STAINED_GLASS_PANE, FEATHER, BARRIER, PAPER;

    /**
     * Only these four exist here, so any other name gives null.
     */
    public static Material matchMaterial(String name) {
        for (Material m : values()) if (m.name().equalsIgnoreCase(name)) return m;
        return null;
    }
}
