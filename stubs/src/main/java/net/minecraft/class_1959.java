// Stand-in for Minecraft's Biome, a type argument only.
package net.minecraft;

public class class_1959 {
}
