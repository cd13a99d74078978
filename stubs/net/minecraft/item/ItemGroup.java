// Stand-in for Minecraft (not the real game): a creative tab.
package net.minecraft.item;

public abstract class ItemGroup {
	/** GROUPS: every tab, in the order made, as the creative inventory shows them. */
	public static ItemGroup[] field_78032_a = new ItemGroup[0];
	public static final ItemGroup field_78030_b = vanilla("buildingBlocks");
	/**
	 * Tabs are numbered in this field order, unlike the game's.
	 */
	public static final ItemGroup field_78026_f = vanilla("misc");
	public static final ItemGroup field_78031_c = vanilla("decorations");
	public static final ItemGroup field_78028_d = vanilla("redstone");
	public static final ItemGroup field_78037_j = vanilla("tools");
	public static final ItemGroup field_78039_h = vanilla("food");
	public static final ItemGroup field_78038_k = vanilla("brewing");
	private final String label;

	public ItemGroup(String label) {
		this.label = label;
		field_78032_a = java.util.Arrays.copyOf(field_78032_a, field_78032_a.length + 1);
		field_78032_a[field_78032_a.length - 1] = this;
	}

	public String getLabel() {
		return label;
	}

	public abstract ItemStack func_78016_d();

	/** Forge: whether the creative tab shows a search bar. */
	public boolean hasSearchBar() {
		return false;
	}

	/** Fills the list with a stack of every registered item whose tab this is, as the creative screen shows them. */
	public void func_78018_a(java.util.List<ItemStack> items) {
		for (Item item : net.minecraftforge.registries.ForgeRegistries.ITEMS.getValues())
			if (item.func_77640_w() == this)
				items.add(new ItemStack(item));
	}

	private static ItemGroup vanilla(String label) {
		return new ItemGroup(label) {
			@Override
			public ItemStack func_78016_d() {
				return ItemStack.field_190927_a;
			}
		};
	}
}
