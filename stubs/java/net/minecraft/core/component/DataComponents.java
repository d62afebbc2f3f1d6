// Stand-in for Minecraft's DataComponents.
package net.minecraft.core.component;

public class DataComponents {
	public static final String ITEM_NAME = "item_name";
}
