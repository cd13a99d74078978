/*
 * Registers coin as a plain item in EconomyTabItemGroup, with 64 passed to func_200917_a.
 * ItemCustom is built only when the supplier from initElements is invoked, and @ObjectHolder lets
 * Forge fill the block field.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.itemgroup.EconomyTabItemGroup;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class CoinItem extends CreracesModElements.ModElement {
	@ObjectHolder("creraces:coin")
	public static final Item block = null;

	public CoinItem(CreracesModElements instance) {
		super(instance, 1107);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(EconomyTabItemGroup.tab).func_200917_a(64));
			setRegistryName("coin");
		}
	}
}
