/*
 * Registers demon_eye as a plain item, with null passed as its item group and 64 to func_200917_a.
 * The supplier added in initElements builds ItemCustom only when invoked, and Forge injects the
 * registered item into block.
 */
package mc.sayda.creraces.item;

import mc.sayda.creraces.CreracesModElements;

import net.minecraft.item.Item;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class DemonEyeItem extends CreracesModElements.ModElement {
	@ObjectHolder("creraces:demon_eye")
	public static final Item block = null;

	public DemonEyeItem(CreracesModElements instance) {
		super(instance, 1503);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new ItemCustom());
	}

	public static class ItemCustom extends Item {
		public ItemCustom() {
			super(new Item.Properties().func_200916_a(null).func_200917_a(64));
			setRegistryName("demon_eye");
		}
	}
}
