/*
 * Registers dryad_apple as a food item in ItemGroup.field_78039_h, with the values from its
 * Food.Builder chain, and runs DryadAppleEffectProcedure from its func_77654_b override. The item
 * is built lazily by the supplier from initElements and is reached through the @ObjectHolder
 * field.
 */
package mc.sayda.creraces.item;

import java.util.HashMap;
import java.util.Map;import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.procedures.DryadAppleEffectProcedure;

import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Food;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.Rarity;
import net.minecraft.item.UseAction;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class DryadAppleItem extends CreracesModElements.ModElement {
	@ObjectHolder("creraces:dryad_apple")
	public static final Item block = null;

	public DryadAppleItem(CreracesModElements instance) {
		super(instance, 160);
	}

	@Override
	public void initElements() {
		elements.items.add(() -> new FoodItemCustom());
	}

	public static class FoodItemCustom extends Item {
		public FoodItemCustom() {
			super(new Item.Properties().func_200916_a(ItemGroup.field_78039_h).func_200917_a(64).func_208103_a(Rarity.COMMON)
					.func_221540_a((new Food.Builder()).func_221456_a(4).func_221454_a(0.3f).func_221455_b().func_221453_d()));
			setRegistryName("dryad_apple");
		}

		@Override
		public UseAction func_77661_b(ItemStack itemstack) {
			return UseAction.EAT;
		}

		@Override
		public ItemStack func_77654_b(ItemStack itemstack, World world, LivingEntity entity) {
			ItemStack retval = super.func_77654_b(itemstack, world, entity);
			double x = entity.func_226277_ct_();
			double y = entity.func_226278_cu_();
			double z = entity.func_226281_cx_();
			{
				Map<String, Object> $_dependencies = new HashMap<>();
				$_dependencies.put("entity", entity);
				DryadAppleEffectProcedure.executeProcedure($_dependencies);
			}
			return retval;
		}
	}
}
