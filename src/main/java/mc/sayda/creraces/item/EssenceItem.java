/*
 * Registers essence as a plain item in CreracesMiscItemGroup, with 64 passed to func_200917_a.
 * ItemCustom is built only when the supplier from initElements is invoked, and Forge fills the
 * block field through @ObjectHolder.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.itemgroup.CreracesMiscItemGroup;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class EssenceItem extends CreracesModElements.ModElement {
	@ObjectHolder("creraces:essence")
	public static final Item block = null;

	public EssenceItem(CreracesModElements instance) {
		super(instance, 1163);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(CreracesMiscItemGroup.tab).func_200917_a(64));
			setRegistryName("essence");
		}
	}
}
