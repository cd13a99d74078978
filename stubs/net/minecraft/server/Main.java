// The stand-in host's start (not the real game): plays the game's part like a dedicated server with a console. It loads
// the mod, starts the server, logs one player in (op level 4) and reads the player's actions from standard input,
// printing what the player would see.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.UUID;

import org.apache.logging.log4j.Level;
import org.apache.logging.log4j.core.config.Configurator;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.ClientPlayerEntity;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.world.ClientWorld;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.item.Items;
import net.minecraft.util.ActionResult;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.vector.Vector3d;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.nbt.CompoundNBT;
import net.minecraft.world.World;
import net.minecraft.world.server.ServerWorld;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.DeferredWorkQueue;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.event.server.FMLServerStartingEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.network.simple.SimpleChannel;
import net.minecraftforge.fml.server.ServerLifecycleHooks;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.ObjectHolderRegistry;

public class Main {
	/** Every line shown to the player, in order. */
	public static final List<String> seen = new ArrayList<>();
	public static MinecraftServer server;
	public static ServerPlayerEntity player;

	public static void show(String kind, String text) {
		String line = "[" + kind + "] " + text;
		seen.add(line);
		System.out.println(line);
	}

	public static void main(String[] args) throws IOException {
		boot();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null;) {
			if (!line.isBlank()) {
				System.out.println("> " + line);
				run(line.trim());
			}
		}
	}

	public static synchronized void boot() {
		if (server != null)
			return;
		Configurator.setRootLevel(Level.INFO);
		ModList mods = ModList.get();
		IEventBus modBus = FMLJavaModLoadingContext.get().getModEventBus();
		new Minecraft();
		try {
			mods.getModClass().getConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Could not construct the mod", e);
		}
		for (Class<?> c : mods.getModClasses()) {
			Mod.EventBusSubscriber sub = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (sub != null)
				(sub.bus() == Mod.EventBusSubscriber.Bus.MOD ? modBus : MinecraftForge.EVENT_BUS).register(c);
		}
		for (IForgeRegistry<?> registry : ForgeRegistries.all()) {
			modBus.post(new RegistryEvent.Register<>(registry));
			ObjectHolderRegistry.applyObjectHolders(mods.getModClasses());
		}
		modBus.post(new net.minecraftforge.event.entity.EntityAttributeCreationEvent());
		modBus.post(new FMLCommonSetupEvent());
		modBus.post(new FMLClientSetupEvent());
		modBus.post(new net.minecraftforge.client.event.ModelRegistryEvent());
		DeferredWorkQueue.runAll();
		show("server", "Loaded mod " + mods.getModId() + ": " + ForgeRegistries.BLOCKS.getValues().size() + " blocks, "
				+ ForgeRegistries.ITEMS.getValues().size() + " items, " + ForgeRegistries.ENTITIES.getValues().size() + " entity types, "
				+ ForgeRegistries.CONTAINERS.getValues().size() + " screens, " + ForgeRegistries.SOUND_EVENTS.getValues().size() + " sounds");
		server = new MinecraftServer();
		server.addWorld(World.field_234918_g_);
		server.addDataWorlds();
		ServerLifecycleHooks.setCurrentServer(server);
		MinecraftForge.EVENT_BUS.post(new FMLServerStartingEvent(server));
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(server.func_195571_aL().func_197054_a()));
		login("Player");
	}

	/** Logs a new player in, replacing the one before, with its own client. */
	public static ServerPlayerEntity login(String name) {
		if (player != null) {
			server.func_184103_al().func_181057_v().remove(player);
			player.func_70106_y();
		}
		UUID uuid = UUID.randomUUID();
		ServerWorld world = server.func_241755_D_();
		player = new ServerPlayerEntity(server, world, name, uuid);
		player.setPermissionLevel(4);
		player.func_70107_b(0.5, 64, 0.5);
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71441_e = new ClientWorld(world.func_234923_W_());
		mc.field_71439_g = new ClientPlayerEntity(mc.field_71441_e, name, uuid);
		server.func_184103_al().func_181057_v().add(player);
		world.func_217376_c(player);
		show("server", name + " joined the game");
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
		return player;
	}

	public static void run(String line) {
		String[] w = line.split(" ");
		switch (w[0].startsWith("/") ? "/" : w[0]) {
			case "/" -> server.func_195571_aL().func_197059_a(player.func_195051_bN(), line);
			case "click" -> click(Integer.parseInt(w[1]));
			case "close" -> Minecraft.func_71410_x().field_71439_g.func_71053_j();
			case "give" -> give(w);
			case "use" -> use();
			case "useon" -> useOn(w);
			case "place" -> place(w);
			case "spawn" -> spawn(w);
			case "attack" -> attack();
			case "respawn" -> respawn();
			case "tick" -> tick(w.length > 1 ? Integer.parseInt(w[1]) : 1);
			case "data" -> show("data", player.func_189511_e(new CompoundNBT()).toString());
			default -> show("host", "Unknown action: " + line);
		}
	}

	private static class Probe extends RuntimeException {
		final Object message;

		Probe(Object message) {
			super(null, null, false, false);
			this.message = message;
		}
	}

	/** Presses the button of the open screen whose ButtonPressedMessage id is n (found by asking each button, unsent). */
	public static void click(int n) {
		Screen screen = Minecraft.func_71410_x().field_71462_r;
		if (screen == null) {
			show("host", "No screen is open");
			return;
		}
		Widget target = null;
		for (Widget button : List.copyOf(screen.buttons)) {
			SimpleChannel.probe = Probe::new;
			try {
				button.func_230930_b_();
			} catch (Probe p) {
				try {
					if (target == null && p.message.getClass().getDeclaredField("buttonID").getInt(p.message) == n)
						target = button;
				} catch (ReflectiveOperationException e) {
					// not a button message
				}
			} finally {
				SimpleChannel.probe = null;
			}
		}
		if (target == null && n < screen.buttons.size())
			target = screen.buttons.get(n);
		if (target == null) {
			show("host", "No button " + n);
			return;
		}
		show("click", target.func_230458_i_().getString());
		target.func_230930_b_();
		if (Minecraft.func_71410_x().field_71462_r == screen)
			screen.describe().forEach(line -> show("screen", "  " + line));
	}

	/** give ITEM [COUNT]: puts a registered item in the player's main hand. */
	public static void give(String[] w) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(w[1]));
		if (item == null)
			item = vanilla(Items.class, Item.class, w[1]);
		if (item == null) {
			show("host", "No item " + w[1]);
			return;
		}
		player.func_184611_a(Hand.MAIN_HAND, new ItemStack(item, w.length > 2 ? Integer.parseInt(w[2]) : 1));
		show("hand", player.func_184614_ca().toString());
	}

	/** use: right-clicks with the held item; an item that is eaten or drunk is used up at once. */
	public static void use() {
		ItemStack held = player.func_184614_ca();
		if (held.func_190926_b()) {
			show("host", "Nothing in hand");
			return;
		}
		ActionResult<ItemStack> result = held.func_77973_b().func_77659_a(player.field_70170_p, player, Hand.MAIN_HAND);
		ItemStack after = result.func_188398_b();
		if (result.func_188397_a() != ActionResultType.PASS && result.func_188397_a() != ActionResultType.FAIL && !after.func_190926_b()
				&& after.func_77973_b().func_77626_a(after) > 0)
			after = after.func_77973_b().func_77654_b(after, player.field_70170_p, player);
		player.func_184611_a(Hand.MAIN_HAND, after);
	}

	/** useon X Y Z: right-clicks the block there (the block first, then the held item, as the game does). */
	public static void useOn(String[] w) {
		BlockPos pos = new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
		World world = player.field_70170_p;
		BlockState state = world.func_180495_p(pos);
		BlockRayTraceResult hit = new BlockRayTraceResult(new Vector3d(pos.func_177958_n() + 0.5, pos.func_177956_o() + 1, pos.func_177952_p() + 0.5),
				Direction.UP, pos, false);
		// a sneaking player with an item in hand uses the item, not the block, as in the game
		boolean sneakWithItem = player.func_225608_bj_() && !player.func_184614_ca().func_190926_b();
		if ((sneakWithItem || state.func_177230_c().func_225533_a_(state, world, pos, player, Hand.MAIN_HAND, hit) == ActionResultType.PASS)
				&& !player.func_184614_ca().func_190926_b())
			player.func_184614_ca().func_77973_b().func_195939_a(new ItemUseContext(world, player, Hand.MAIN_HAND, hit));
	}

	/** place X Y Z BLOCK: sets a block. */
	public static void place(String[] w) {
		Block block = ForgeRegistries.BLOCKS.getValue(new ResourceLocation(w[4]));
		if (block == null)
			block = vanilla(Blocks.class, Block.class, w[4]);
		if (block == null) {
			show("host", "No block " + w[4]);
			return;
		}
		player.field_70170_p.func_180501_a(new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3])), block.func_176223_P(), 3);
	}

	/** spawn ENTITY_TYPE: spawns an entity beside the player. */
	public static void spawn(String[] w) {
		EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(w[1]));
		Entity entity = type == null ? null : type.func_200721_a(player.field_70170_p);
		if (entity == null) {
			show("host", "No entity type " + w[1]);
			return;
		}
		entity.func_70107_b(player.func_226277_ct_() + 2, player.func_226278_cu_(), player.func_226281_cx_());
		if (entity instanceof net.minecraft.entity.MobEntity)
			((net.minecraft.entity.MobEntity) entity).func_213386_a(server.func_241755_D_(), server.func_241755_D_().func_175649_E(entity.func_233580_cy_()),
					net.minecraft.entity.SpawnReason.COMMAND, null, null);
		player.field_70170_p.func_217376_c(entity);
		show("spawn", type + " #" + entity.func_145782_y());
	}

	/** attack: hits the nearest living entity with the held item. */
	public static void attack() {
		LivingEntity target = player.field_70170_p.getEntities().stream()
				.filter(e -> e != player && e instanceof LivingEntity && e.func_70089_S()).map(e -> (LivingEntity) e)
				.min(Comparator.comparingDouble(e -> e.func_213303_ch().func_72441_c(-player.func_226277_ct_(), -player.func_226278_cu_(),
						-player.func_226281_cx_()).lengthSquared()))
				.orElse(null);
		if (target == null) {
			show("host", "Nothing to attack");
			return;
		}
		player.func_71059_n(target);
		show("attack", target.func_200600_R() + " #" + target.func_145782_y() + " health " + target.func_110143_aJ());
	}

	public static <T> T vanilla(Class<?> holder, Class<T> type, String name) {
		for (java.lang.reflect.Field f : holder.getFields())
			try {
				Object v = f.get(null);
				if (type.isInstance(v) && new ResourceLocation(name).equals(((net.minecraftforge.registries.IForgeRegistryEntry<?>) v).getRegistryName()))
					return type.cast(v);
			} catch (IllegalAccessException e) {
				// not readable
			}
		return null;
	}

	public static void respawn() {
		ServerPlayerEntity old = player;
		ServerWorld world = server.func_241755_D_();
		player = new ServerPlayerEntity(server, world, old.func_200200_C_().getString(), old.func_110124_au());
		player.setPermissionLevel(old.func_211513_k(4) ? 4 : 0);
		player.func_70107_b(0.5, 64, 0.5);
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.Clone(player, old, true));
		server.func_184103_al().func_181057_v().replaceAll(p -> p == old ? player : p);
		old.func_70106_y();
		world.func_217376_c(player);
		show("server", player.func_200200_C_().getString() + " respawned");
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerRespawnEvent(player));
	}

	public static void tick(int n) {
		for (int i = 0; i < n; i++) {
			for (TickEvent.Phase phase : TickEvent.Phase.values()) {
				MinecraftForge.EVENT_BUS.post(new TickEvent.ServerTickEvent(phase));
				for (ServerPlayerEntity p : List.copyOf(server.func_184103_al().func_181057_v()))
					MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(phase, p));
			}
			for (ServerWorld world : server.func_212370_w())
				for (Entity e : List.copyOf(world.getEntities()))
					e.func_70071_h_();
		}
	}
}
