/*
 * When the mod is enabled, replaces an item stack's name with its target item's name.
 */
package dev.elmerio.loafy.mixin.client;

import dev.elmerio.loafy.client.config.LoafyConfig;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.core.component.DataComponentMap;
import net.minecraft.core.component.DataComponents;
import net.minecraft.network.chat.CommonComponents;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Environment(EnvType.CLIENT)
@Mixin(ItemStack.class)
public abstract class ItemStackMixin {
	@Shadow
	public abstract Item getItem();

	@Shadow
	public abstract ItemStack copy();

	@Inject(method = "getItemName", at = @At("RETURN"), cancellable = true)
	private void loafy$getItemName(CallbackInfoReturnable<Component> cir) {
		if (LoafyConfig.isEnabled()) {
			Item item = getItem();
			// The name component is set on a copy, so the real stack is never modified. Resetting
			// ITEM_NAME to the item's default, or empty, makes item.getName(stack) yield the name
			// the stack would show without a custom item name.
			ItemStack stack = copy();
			stack.applyComponents(DataComponentMap.builder()
					.set(DataComponents.ITEM_NAME, item
							.getDefaultInstance()
							.getComponents()
							.getOrDefault(DataComponents.ITEM_NAME, CommonComponents.EMPTY)
					).build());
			// Only replace the name when the stack still carries its item's default name
			if (cir.getReturnValue().equals(item.getName(stack))) {
				// The replacement comes from getItemName, so a missing target falls back to the
				// default target and then to bread.
				cir.setReturnValue(LoafyConfig.getItemName(LoafyConfig.getItemId(item)));
			}
		}
	}
}
