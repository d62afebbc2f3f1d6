/*
 * When the mod is enabled, redirects ModelManager.getItemModel to the baked model of the
 * configured target item. It runs after the original method and looks the target up in the
 * manager's own baked model map.
 */
package dev.elmerio.loafy.mixin.client;

import dev.elmerio.loafy.client.config.LoafyConfig;

import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.client.renderer.item.ItemModel;
import net.minecraft.client.resources.model.ModelManager;
import net.minecraft.resources.Identifier;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(ModelManager.class)
public abstract class ItemModelsMixin {
	@Shadow
	private Map<Identifier, ItemModel> bakedItemStackModels;

	@Inject(
			at = @At("RETURN"),
			method = "getItemModel",
			cancellable = true
	)
	private void loafy$getItemModel(Identifier id, CallbackInfoReturnable<ItemModel> cir) {
		// Lookup order is the resolved target's model, then the default target's model, then the
		// original result. An id with no baked model for either target is left unchanged.
		if (LoafyConfig.isEnabled()) {
			cir.setReturnValue(
					bakedItemStackModels.getOrDefault(
							LoafyConfig.getModelId(id),
							bakedItemStackModels.getOrDefault(
									LoafyConfig.getModelId(id, true),
									cir.getReturnValue()
							)
					)
			);
		}
	}
}
