// Stand-in for Minecraft's Item; items compare by identity.
package net.minecraft;

public class class_1792 {
}
