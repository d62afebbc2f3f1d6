// Stand-in for Minecraft's ItemModel.
package net.minecraft.client.renderer.item;

import net.minecraft.resources.Identifier;

public record ItemModel(Identifier item) {
}
