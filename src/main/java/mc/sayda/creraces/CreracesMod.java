/*
 *    MCreator note:
 *
 *    This is the main mod class: Forge constructs it, and it hands the mod's
 *    blocks, items, entities, enchantments and sounds to the registries and
 *    calls each element at the matching lifecycle events.
 */
package mc.sayda.creraces;

import java.util.function.Supplier;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

import net.minecraft.block.Block;
import net.minecraft.enchantment.Enchantment;
import net.minecraft.entity.EntityType;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.NetworkRegistry;
import net.minecraftforge.fml.network.simple.SimpleChannel;

@Mod("creraces")
public class CreracesMod {
	public static final Logger LOGGER = LogManager.getLogger(CreracesMod.class);
	private static final String PROTOCOL_VERSION = "1";
	/**
	 * The channel is named creraces:creraces. Both version predicates accept a peer only when its
	 * version string equals PROTOCOL_VERSION, so changing that constant stops peers still on "1"
	 * from connecting.
	 */
	public static final SimpleChannel PACKET_HANDLER = NetworkRegistry.newSimpleChannel(new ResourceLocation("creraces", "creraces"),
			() -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);
	/**
	 * Holds the element lists that every handler below reads. It is assigned in the constructor
	 * before any bus registration, so the handlers never see it unset.
	 */
	public CreracesModElements elements;

	public CreracesMod() {
		elements = new CreracesModElements();
		// Registering this instance on the mod event bus routes the setup and
		// RegistryEvent.Register handlers here. FMLServerStartingEvent travels on
		// MinecraftForge.EVENT_BUS instead, so it goes to a separate nested listener.
		FMLJavaModLoadingContext.get().getModEventBus().register(this);
		MinecraftForge.EVENT_BUS.register(new CreracesModFMLBusEvents(this));
	}

	@SubscribeEvent
	public void init(FMLCommonSetupEvent event) {
		// Each element's init runs in list order. The same fan-out pattern is used for clientLoad
		// and serverLoad.
		elements.getElements().forEach(element -> element.init(event));
	}

	@SubscribeEvent
	public void clientLoad(FMLClientSetupEvent event) {
		elements.getElements().forEach(element -> element.clientLoad(event));
	}

	@SubscribeEvent
	public void registerBlocks(RegistryEvent.Register<Block> event) {
		// The suppliers are resolved only here, when the registry event fires, so each Block is
		// constructed at registration time. Each list is turned into one array and registered in
		// one registerAll call. Items, entity types and enchantments follow the same pattern.
		event.getRegistry().registerAll(elements.getBlocks().stream().map(Supplier::get).toArray(Block[]::new));
	}

	@SubscribeEvent
	public void registerItems(RegistryEvent.Register<Item> event) {
		event.getRegistry().registerAll(elements.getItems().stream().map(Supplier::get).toArray(Item[]::new));
	}

	@SubscribeEvent
	public void registerEntities(RegistryEvent.Register<EntityType<?>> event) {
		event.getRegistry().registerAll(elements.getEntities().stream().map(Supplier::get).toArray(EntityType[]::new));
	}

	@SubscribeEvent
	public void registerEnchantments(RegistryEvent.Register<Enchantment> event) {
		event.getRegistry().registerAll(elements.getEnchantments().stream().map(Supplier::get).toArray(Enchantment[]::new));
	}

	@SubscribeEvent
	public void registerSounds(RegistryEvent.Register<SoundEvent> event) {
		// Sounds are handed to elements as a whole event, unlike the supplier-list pattern the
		// other registries use.
		elements.registerSounds(event);
	}

	/**
	 * Listens on the Forge event bus and keeps a parent reference so serverLoad can reach the same
	 * elements list the mod bus handlers use.
	 */
	private static class CreracesModFMLBusEvents {
		private final CreracesMod parent;

		CreracesModFMLBusEvents(CreracesMod parent) {
			this.parent = parent;
		}

		@SubscribeEvent
		public void serverLoad(FMLServerStartingEvent event) {
			this.parent.elements.getElements().forEach(element -> element.serverLoad(event));
		}
	}
}
