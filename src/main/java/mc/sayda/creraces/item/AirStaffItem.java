/*
 * Registers a staff item whose behaviour is handed to three external procedures through name-keyed
 * maps. Using it on a block sends the world, the clicked block's coordinates and the player to
 * AirStaffPowerProcedure. Each inventory tick runs ElfAllowProcedure with the holder and the
 * stack, and EnpoweredStaffsCheckProcedure as well while the staff is the selected item. The
 * shared ItemToolCustom base sets durability, the wear from block breaks and hits, enchantability
 * and the main-hand attack modifiers. The supplier added in initElements builds the item, and the
 * static holder gets it only after registration by name.
 */
package mc.sayda.creraces.item;

import com.google.common.collect.ImmutableMultimap;
import com.google.common.collect.Multimap;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mc.sayda.creraces.CreracesModElements;
import mc.sayda.creraces.procedures.AirStaffPowerProcedure;
import mc.sayda.creraces.procedures.ElfAllowProcedure;
import mc.sayda.creraces.procedures.EnpoweredStaffsCheckProcedure;

import net.minecraft.block.BlockState;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.Attribute;
import net.minecraft.entity.ai.attributes.AttributeModifier;
import net.minecraft.entity.ai.attributes.Attributes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.Item;
import net.minecraft.item.ItemGroup;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class AirStaffItem extends CreracesModElements.ModElement {
	/**
	 * Forge fills this once an item named creraces:air_staff is registered. It is null before
	 * that, so read it only after the registry events.
	 */
	@ObjectHolder("creraces:air_staff")
	public static final Item block = null;

	public AirStaffItem(CreracesModElements instance) {
		super(instance, 128);
	}

	@Override
	public void initElements() {
		// The supplier delays construction until the mod's registration runs. The registry name
		// set on the anonymous subclass is the name the holder above resolves against.
		elements.items.add(() -> new ItemToolCustom() {
			@Override
			public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
				super.func_77624_a(itemstack, world, list, flag);
				// Added after the lines the base item contributes, so it always appears last in
				// the tooltip.
				list.add(new StringTextComponent("§cElf Specific"));
			}

			@Override
			public ActionResultType func_195939_a(ItemUseContext context) {
				// The base result is computed first and returned unchanged, so the procedure can't
				// change what the use reports. No side check is made, so the procedure runs on
				// whichever side calls this.
				ActionResultType retval = super.func_195939_a(context);
				World world = context.func_195991_k();
				BlockPos pos = context.func_195995_a();
				PlayerEntity entity = context.func_195999_j();
				context.func_196000_l();
				BlockState blockstate = world.func_180495_p(pos);
				int x = pos.func_177958_n();
				int y = pos.func_177956_o();
				int z = pos.func_177952_p();
				Direction direction = context.func_196000_l();
				{
					Map<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("world", world);
					// These are the clicked block's integer coordinates, not the player's, boxed
					// into the map by key name.
					$_dependencies.put("x", x);
					$_dependencies.put("y", y);
					$_dependencies.put("z", z);
					$_dependencies.put("entity", entity);
					AirStaffPowerProcedure.executeProcedure($_dependencies);
				}
				return retval;
			}

			@Override
			public void func_77663_a(ItemStack itemstack, World world, Entity entity, int slot, boolean selected) {
				super.func_77663_a(itemstack, world, entity, slot, selected);
				double x = entity.func_226277_ct_();
				double y = entity.func_226278_cu_();
				double z = entity.func_226281_cx_();
				// The flag is true only for the stack in the selected hotbar slot, so the
				// empowerment check skips copies held elsewhere in the inventory.
				if (selected) {
					Map<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("entity", entity);
					EnpoweredStaffsCheckProcedure.executeProcedure($_dependencies);
				}
				{
					Map<String, Object> $_dependencies = new HashMap<>();
					$_dependencies.put("entity", entity);
					$_dependencies.put("itemstack", itemstack);
					ElfAllowProcedure.executeProcedure($_dependencies);
				}
			}
		}.setRegistryName("air_staff"));
	}
	/**
	 * Base for the anonymous staff. The constructor sets 480 durability and a vanilla creative
	 * tab.
	 */
	private static class ItemToolCustom extends Item {
		protected ItemToolCustom() {
			super(new Item.Properties().func_200916_a(ItemGroup.field_78037_j).func_200918_c(480));
		}

		/**
		 * Mining speed is 1 for every block state, the same as an empty hand.
		 */
		public float func_150893_a(ItemStack itemstack, BlockState par2Block) {
			return 1.0F;
		}

		/**
		 * Each block broken costs one durability. If that empties the stack, the callback plays
		 * the main-hand break animation.
		 */
		public boolean func_179218_a(ItemStack stack, World worldIn, BlockState state, BlockPos pos, LivingEntity entityLiving) {
			stack.func_222118_a(1, entityLiving, i -> i.func_213361_c(EquipmentSlotType.MAINHAND));
			return true;
		}

		@Override
		public boolean func_77644_a(ItemStack stack, LivingEntity target, LivingEntity attacker) {
			// Hitting an entity costs two durability, twice the cost of a block break.
			stack.func_222118_a(2, attacker, i -> i.func_213361_c(EquipmentSlotType.MAINHAND));
			return true;
		}

		@Override
		public int func_77619_b() {
			return 14;
		}

		@Override
		public Multimap<Attribute, AttributeModifier> func_111205_h(EquipmentSlotType equipmentSlot) {
			// Only the main hand gets the extra modifiers. Every other slot falls through to the
			// base item's map.
			if (equipmentSlot == EquipmentSlotType.MAINHAND) {
				ImmutableMultimap.Builder<Attribute, AttributeModifier> builder = ImmutableMultimap.builder();
				builder.putAll(super.func_111205_h(equipmentSlot));
				// Adds 0 to the player's base attack damage of 1 and -3 to the base attack speed
				// of 4, which gives 1 attack per second. The base item's modifiers are kept as
				// well.
				builder.put(Attributes.field_233823_f_, new AttributeModifier(field_111210_e, "Tool modifier", 0, AttributeModifier.Operation.ADDITION));
				builder.put(Attributes.field_233825_h_, new AttributeModifier(field_185050_h, "Tool modifier", -3, AttributeModifier.Operation.ADDITION));
				return builder.build();
			}
			return super.func_111205_h(equipmentSlot);
		}
	}
}
