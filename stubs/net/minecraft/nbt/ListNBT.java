// Stand-in for Minecraft (not the real game): a list of saved values; printed in the game's SNBT form.
package net.minecraft.nbt;

import java.util.ArrayList;

public class ListNBT extends ArrayList<INBT> implements INBT {
}
