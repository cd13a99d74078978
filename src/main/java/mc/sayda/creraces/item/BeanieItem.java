/*
 * Registers a cosmetic helmet that draws its own 3D hat model. initElements builds an armor
 * material that gives zero protection, toughness, knockback resistance and enchantability, has an
 * empty repair ingredient, and scales durability by slot. It then registers a head-slot ArmorItem
 * on that material with no creative tab. When the game asks for the armor model, the item builds a
 * fresh BipedModel, replaces its head part with the head of Modelbeanie (whose child bones form
 * the hat) and returns a fixed texture path.
 */
package mc.sayda.creraces.item;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.List;

import mc.sayda.creraces.CreracesModElements;

import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.client.util.ITooltipFlag;
import net.minecraft.entity.Entity;
import net.minecraft.entity.LivingEntity;
import net.minecraft.inventory.EquipmentSlotType;
import net.minecraft.item.ArmorItem;
import net.minecraft.item.IArmorMaterial;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.Ingredient;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraft.world.World;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.ObjectHolder;

@CreracesModElements.ModElement.Tag
public class BeanieItem extends CreracesModElements.ModElement {
	/**
	 * Each holder stays null until an item with the matching name is registered. initElements adds
	 * only beanie_helmet.
	 */
	@ObjectHolder("creraces:beanie_helmet")
	public static final Item helmet = null;
	@ObjectHolder("creraces:beanie_chestplate")
	public static final Item body = null;
	@ObjectHolder("creraces:beanie_leggings")
	public static final Item legs = null;
	@ObjectHolder("creraces:beanie_boots")
	public static final Item boots = null;

	public BeanieItem(CreracesModElements instance) {
		super(instance, 875);
	}

	@Override
	public void initElements() {
		 IArmorMaterial armormaterial = new IArmorMaterial() {
			public int func_200896_a(EquipmentSlotType slot) {
				// The array is indexed by the slot's armor index: feet 0, legs 1, chest 2, head 3.
				// The helmet built here gets 11 * 1024 = 11264 durability points.
				return new int[]{13, 15, 16, 11}[slot.func_188454_b()] * 1024;
			}

			public int func_200902_b(EquipmentSlotType slot) {
				// Zero armor points in every slot, so wearing it gives no protection.
				return new int[]{0, 0, 0, 0}[slot.func_188454_b()];
			}

			public int func_200900_a() {
				return 0;
			}

			public SoundEvent func_200899_b() {
				return ForgeRegistries.SOUND_EVENTS.getValue(new ResourceLocation(""));
			}

			public Ingredient func_200898_c() {
				// An empty ingredient means no item can repair it.
				return Ingredient.field_193370_a;
			}

			@OnlyIn(Dist.CLIENT)
			public String func_200897_d() {
				// Material name on the client side. getArmorTexture below returns a fixed path
				// instead.
				return "beanie";
			}

			public float func_200901_e() {
				return 0;
			}

			public float func_230304_f_() {
				return 0;
			}
		};
		// A null group keeps the helmet out of every creative tab.
		elements.items.add(() -> new ArmorItem(armormaterial, EquipmentSlotType.HEAD, new Item.Properties().func_200916_a(null)) {
			@OnlyIn(Dist.CLIENT)
			@Override
			public BipedModel getArmorModel(LivingEntity living, ItemStack stack, EquipmentSlotType slot, BipedModel defaultModel) {
				// A new model is built on every call. Size 1 inflates the boxes slightly, as for
				// outer armor.
				BipedModel armorModel = new BipedModel(1);
				// Swaps in a fresh Modelbeanie head, and its nested bones come along as children.
				// BipedModel then poses this part as it would a normal head.
				armorModel.field_78116_c = new Modelbeanie().head;
				// Crouch and child state follow the wearer, so the hat drops when the wearer
				// sneaks and scales for child wearers. The remaining pose flag is copied from the
				// default model.
				armorModel.field_228270_o_ = (living.func_225608_bj_());
				armorModel.field_217113_d = defaultModel.field_217113_d;
				armorModel.field_217114_e = living.func_70631_g_();
				return armorModel;
			}

			@Override
			public void func_77624_a(ItemStack itemstack, World world, List<ITextComponent> list, ITooltipFlag flag) {
				super.func_77624_a(itemstack, world, list, flag);
				list.add(new StringTextComponent("§7The 1 Year Anniversary Quiz"));
				list.add(new StringTextComponent("§71st place reward given to SampleWinner!"));
			}

			@Override
			public String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlotType slot, String type) {
				// The same texture path for every slot and layer type.
				return "creraces:textures/entities/beanie.png";
			}
		}.setRegistryName("beanie_helmet"));
	}
	/**
	 * Hat geometry. Head holds an 8 by 3 by 8 band, bone holds three stacked boxes, and bone2 and
	 * bone3 each add one more box. Each child is placed relative to its parent's pivot and
	 * rotation.
	 */
	public static class Modelbeanie extends EntityModel<Entity> {
        private final ModelRenderer head;
        private final ModelRenderer bone;
        private final ModelRenderer bone2;
        private final ModelRenderer bone3;

        public Modelbeanie() {
            // The texture is 38 by 38 pixels. Every texture offset below is a coordinate in it.
            field_78090_t = 38;
            field_78089_u = 38;

            head = new ModelRenderer(this);
            head.func_78793_a(0.0F, 8.0F, 0.0F);
            setRotationAngle(head, 0.0F, 0.0F, 0.0F);
            // Spans -4 to 4 on x and z and -10 to -7 on y, relative to the head pivot.
            head.func_78784_a(0, 27).func_228303_a_(-4.0F, -10.0F, -4.0F, 8.0F, 3.0F, 8.0F, 0.0F, false);

            bone = new ModelRenderer(this);
            bone.func_78793_a(0.0F, -18.0F, -1.0F);
            head.func_78792_a(bone);
            // Angles are in radians, so 1.5708 is a quarter turn.
            setRotationAngle(bone, -1.5708F, -1.2654F, 1.5708F);
            bone.func_78784_a(0, 16).func_228303_a_(-0.0558F, 6.3149F, -3.0F, 6.0F, 3.0F, 6.0F, 0.0F, false);
            bone.func_78784_a(0, 18).func_228303_a_(2.1242F, 4.3149F, -3.0F, 4.0F, 2.0F, 6.0F, 0.0F, false);
            bone.func_78784_a(0, 31).func_228303_a_(3.1242F, 3.3149F, -1.0F, 2.0F, 2.0F, 2.0F, 0.0F, false);

            bone2 = new ModelRenderer(this);
            bone2.func_78793_a(-1.6033F, -2.3044F, 0.0F);
            // bone2 hangs off bone and bone3 off bone2, so each inherits every transform above it.
            bone.func_78792_a(bone2);
            setRotationAngle(bone2, 0.0F, 0.0F, -0.7418F);
            bone2.func_78784_a(0, 18).func_228303_a_(-4.6822F, 7.4003F, -3.0F, 3.0F, 2.0F, 6.0F, 0.0F, false);

            bone3 = new ModelRenderer(this);
            bone3.func_78793_a(2.4362F, 2.8803F, 0.0F);
            bone2.func_78792_a(bone3);
            setRotationAngle(bone3, 0.0F, 0.0F, -1.0908F);
            bone3.func_78784_a(0, 18).func_228303_a_(-9.9559F, 0.1747F, -3.0F, 3.0F, 2.0F, 6.0F, 0.0F, false);
        }

        @Override
        public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
            // Draws only head, which draws its children too. The colour arguments are not passed
            // on, so tinting has no effect.
            head.func_228308_a_(matrixStack, buffer, packedLight, packedOverlay);
        }

        /**
         * Sets pitch, yaw and roll, in radians, on the given part.
         */
        public void setRotationAngle(ModelRenderer modelRenderer, float x, float y, float z) {
            modelRenderer.field_78795_f = x;
            modelRenderer.field_78796_g = y;
            modelRenderer.field_78808_h = z;
        }
        @Override
		public void func_225597_a_(Entity entity, float f, float f1, float f2, float f3, float f4) {
            this.head.field_78796_g = f3 / (180F / (float) Math.PI);
            this.head.field_78795_f = f4 / (180F / (float) Math.PI);
            this.bone3.field_78796_g = f3 / (180F / (float) Math.PI);
            this.bone3.field_78795_f = f4 / (180F / (float) Math.PI);
            this.bone2.field_78796_g = f3 / (180F / (float) Math.PI);
            this.bone2.field_78795_f = f4 / (180F / (float) Math.PI);
            this.bone.field_78796_g = f3 / (180F / (float) Math.PI);
            this.bone.field_78795_f = f4 / (180F / (float) Math.PI);
        }
    }
}
