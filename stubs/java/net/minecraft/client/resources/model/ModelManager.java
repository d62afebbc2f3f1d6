// Stand-in for Minecraft's ModelManager.
package net.minecraft.client.resources.model;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.Identifier;

public class ModelManager {
	private Map<Identifier, ItemModel> bakedItemStackModels = new HashMap<>();

	public ModelManager() {
		BuiltInRegistries.ITEM.keySet().forEach(id -> bakedItemStackModels.put(id, new ItemModel(id)));
	}

	public ItemModel getItemModel(Identifier id) {
		// Unknown ids give null; Minecraft falls back to a missing model.
		return bakedItemStackModels.get(id);
	}
}
