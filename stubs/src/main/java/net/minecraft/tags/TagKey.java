// Stand-in of Minecraft 1.20.1: a tag, holding its members.
package net.minecraft.tags;

import java.util.Set;

public record TagKey<T>(Set<T> values) {
}
