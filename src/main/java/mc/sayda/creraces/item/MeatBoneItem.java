/*
 * Registers a plain item with no behavior of its own, stacking to 64 in the legacy creative tab.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.itemgroup.CreracesLegacyTabItemGroup;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class MeatBoneItem extends CreracesModElements.ModElement {
	/**
	 * Forge injects the registered item here once registration runs; until then it is null.
	 */
	@ObjectHolder("creraces:meat_bone")
	public static final Item block = null;

	public MeatBoneItem(CreracesModElements instance) {
		super(instance, 1532);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(CreracesLegacyTabItemGroup.tab).func_200917_a(64));
			setRegistryName("meat_bone");
		}
	}
}
