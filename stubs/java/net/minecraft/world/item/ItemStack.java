// Stand-in for Minecraft's ItemStack.
package net.minecraft.world.item;

import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;

public class ItemStack {
	private final Item item;
	private final DataComponentMap components = new DataComponentMap();

	public ItemStack(Item item) {
		this.item = item;
		// Builds the name from the registry id, so an unregistered item throws here, unlike
		// Minecraft.
		components.put(DataComponents.ITEM_NAME, Component.translatable("item." + BuiltInRegistries.ITEM.getKey(item).toString().replace(':', '.')));
	}

	public Item getItem() {
		return item;
	}

	public ItemStack copy() {
		ItemStack stack = new ItemStack(item);
		stack.applyComponents(components);
		return stack;
	}

	public void applyComponents(DataComponentMap components) {
		this.components.putAll(components);
	}

	public DataComponentMap getComponents() {
		return components;
	}

	public Component getItemName() {
		return item.getName(this);
	}
}
