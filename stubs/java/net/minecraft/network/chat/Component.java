// Stand-in for Minecraft's Component.
package net.minecraft.network.chat;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public record Component(String key, String fallback, List<Object> args) {
	public static final Map<String, String> LANG = new HashMap<>();

	public static Component translatable(String key, Object... args) {
		return new Component(key, null, List.of(args));
	}

	public static Component translatableWithFallback(String key, String fallback, Object... args) {
		return new Component(key, fallback, List.of(args));
	}

	public String getString() {
		return String.format(LANG.getOrDefault(key, fallback != null ? fallback : key), args.stream().map(arg -> arg instanceof Component component ? component.getString() : arg).toArray());
	}
}
