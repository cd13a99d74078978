// The stand-in host's start (not the real game): plays the game's part like a dedicated server with a console. It loads
// the mod, starts the server, logs one player in (op level 4) and reads the player's actions from standard input,
// printing what the player would see.
package net.minecraft.server;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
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
import net.minecraft.entity.MobEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.inventory.container.INamedContainerProvider;
import net.minecraft.inventory.container.Slot;
import net.minecraft.item.ItemGroup;
import net.minecraft.network.PacketBuffer;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.common.brewing.BrewingRecipeRegistry;
import net.minecraftforge.fml.network.NetworkHooks;
import io.netty.buffer.Unpooled;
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

/**
 * Drives the mod without the real game: boot constructs the mod, registers its annotated
 * subscribers on the mod or Forge bus, and posts registry, setup and server-start events before
 * logging in one player. run then sends each input line to an action method chosen by its first
 * word, and any word starting with "/" goes to the command dispatcher instead. join, as and login
 * keep one acting player and swap the Minecraft client's player, world and screen in and out of
 * clients. show both prints each output line and appends it to seen. Unlike the game's own Main,
 * no world is read from disk and no network port is opened.
 */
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

	/**
	 * Command-line arguments are ignored here, unlike the game's Main, which parses options such
	 * as the world name and port before it starts a dedicated server.
	 */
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

	/** Each logged-in player's client: its player, world and open screen (the acting player's is the Minecraft's). */
	private static final Map<String, Object[]> clients = new HashMap<>();

	/** Logs a new player in, replacing the one before, with its own client. */
	public static ServerPlayerEntity login(String name) {
		if (player != null) {
			server.func_184103_al().func_181057_v().remove(player);
			player.func_70106_y();
		}
		return join(name);
	}

	/** join NAME: another player logs in beside the ones there, op level 4, and acts from now on. */
	public static ServerPlayerEntity join(String name) {
		if (player != null)
			clients.put(player.func_200200_C_().getString(), client());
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

	private static Object[] client() {
		Minecraft mc = Minecraft.func_71410_x();
		return new Object[] { mc.field_71439_g, mc.field_71441_e, mc.field_71462_r };
	}

	/** as NAME: the following actions are that player's, seen through its client. */
	public static void as(String name) {
		ServerPlayerEntity next = server.func_184103_al().func_181057_v().stream().filter(p -> p.func_200200_C_().getString().equals(name))
				.findFirst().orElse(null);
		if (next == null) {
			show("host", "No player " + name);
			return;
		}
		clients.put(player.func_200200_C_().getString(), client());
		Object[] c = clients.remove(name);
		Minecraft mc = Minecraft.func_71410_x();
		mc.field_71439_g = (ClientPlayerEntity) c[0];
		mc.field_71441_e = (ClientWorld) c[1];
		mc.field_71462_r = (Screen) c[2];
		player = next;
		show("host", "Acting as " + name);
	}

	public static void run(String line) {
		String[] w = line.split(" ");
		if (!player.func_70089_S() && !List.of("respawn", "data", "as", "join", "tick").contains(w[0])) {
			show("host", player.func_200200_C_().getString() + " is dead: respawn first");
			return;
		}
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
			case "open" -> open(w[1]);
			case "interact" -> interact();
			case "sneak" -> {
				player.func_226284_e_(w[1].equals("on"));
				Minecraft.func_71410_x().field_71439_g.func_226284_e_(w[1].equals("on"));
			}
			case "hit" -> {
				BlockPos pos = new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]), Integer.parseInt(w[3]));
				BlockState state = player.field_70170_p.func_180495_p(pos);
				state.func_177230_c().func_196270_a(state, player.field_70170_p, pos, player);
			}
			case "slot" -> slot(Integer.parseInt(w[1]));
			case "shift" -> shift(Integer.parseInt(w[1]));
			case "join" -> join(w[1]);
			case "as" -> as(w[1]);
			case "brew" -> brew(w[1]);
			case "creative" -> creative();
			case "block" -> show("block", player.field_70170_p.func_180495_p(new BlockPos(Integer.parseInt(w[1]), Integer.parseInt(w[2]),
					Integer.parseInt(w[3]))).toString());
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

	/** give ITEM[{Key:"value",...}] [COUNT]: puts a registered item in the player's main hand, with the tag's strings as the game's /give. */
	public static void give(String[] w) {
		String name = w[1].split("\\{")[0];
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
		if (item == null)
			item = vanilla(Items.class, Item.class, name);
		if (item == null) {
			show("host", "No item " + name);
			return;
		}
		ItemStack stack = new ItemStack(item, w.length > 2 ? Integer.parseInt(w[2]) : 1);
		for (java.util.regex.Matcher m = java.util.regex.Pattern.compile("(\\w+):\"([^\"]*)\"").matcher(w[1].substring(name.length())); m.find();)
			stack.func_196082_o().func_74778_a(m.group(1), m.group(2));
		player.func_184611_a(Hand.MAIN_HAND, stack);
		showHand();
	}

	private static void showHand() {
		ItemStack stack = player.func_184614_ca();
		show("hand", stack + (stack.func_77978_p() == null ? "" : " " + stack.func_77978_p()));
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

	/** open SCREEN_ID: opens a registered screen of the mod at the player's position, through its container factory. */
	public static void open(String id) {
		ContainerType<?> type = ForgeRegistries.CONTAINERS.getValue(new ResourceLocation(id));
		if (type == null) {
			show("host", "No screen " + id);
			return;
		}
		BlockPos pos = player.func_233580_cy_();
		NetworkHooks.openGui(player, new INamedContainerProvider() {
			@Override
			public ITextComponent func_145748_c_() {
				return new StringTextComponent(id);
			}

			@Override
			public Container createMenu(int windowId, PlayerInventory inventory, PlayerEntity p) {
				return type.create(windowId, inventory, new PacketBuffer(Unpooled.buffer()).func_179255_a(pos));
			}
		}, pos);
	}

	/** slot N: swaps the held stack with slot N of the open screen's container on the server, as a click does. */
	public static void slot(int n) {
		Container container = player.field_71070_bA;
		if (container == null || n < 0 || n >= container.field_75151_b.size()) {
			show("host", "No slot " + n);
			return;
		}
		Slot slot = container.func_75139_a(n);
		ItemStack held = player.func_184614_ca();
		if (!held.func_190926_b() && !slot.func_75214_a(held)) {
			show("host", "Slot " + n + " does not take " + held);
			return;
		}
		ItemStack old = slot.func_75211_c().func_77946_l();
		slot.func_75215_d(held);
		player.func_184611_a(Hand.MAIN_HAND, old);
		if (Minecraft.func_71410_x().field_71462_r != null)
			Minecraft.func_71410_x().field_71462_r.describe().forEach(line -> show("screen", "  " + line));
	}

	/** shift N: a shift-click on slot N of the open screen's container: the game moves the stack while the screen moves its item. */
	public static void shift(int n) {
		Container container = player.field_71070_bA;
		if (container == null || n < 0 || n >= container.field_75151_b.size()) {
			show("host", "No slot " + n);
			return;
		}
		Slot slot = container.func_75139_a(n);
		for (ItemStack moved = container.func_82846_b(player, n); !moved.func_190926_b()
				&& moved.func_77973_b() == slot.func_75211_c().func_77973_b(); moved = container.func_82846_b(player, n))
			;
		if (Minecraft.func_71410_x().field_71462_r != null)
			Minecraft.func_71410_x().field_71462_r.describe().forEach(line -> show("screen", "  " + line));
	}

	/** brew ITEM: a brewing stand brews the held stack with ITEM as the ingredient. */
	public static void brew(String name) {
		Item item = ForgeRegistries.ITEMS.getValue(new ResourceLocation(name));
		ItemStack[] bottles = { player.func_184614_ca() };
		ItemStack ingredient = new ItemStack(item != null ? item : vanilla(Items.class, Item.class, name));
		if (!BrewingRecipeRegistry.canBrew(bottles, ingredient, new int[] { 0 })) {
			show("host", "Nothing brews from " + bottles[0] + " with " + name);
			return;
		}
		BrewingRecipeRegistry.brewPotions(bottles, ingredient, new int[] { 0 });
		player.func_184611_a(Hand.MAIN_HAND, bottles[0]);
		showHand();
	}

	/** creative: the creative inventory's tabs, each with its label, icon and items. */
	public static void creative() {
		for (ItemGroup group : ItemGroup.field_78032_a) {
			List<ItemStack> items = new ArrayList<>();
			group.func_78018_a(items);
			if (!items.isEmpty())
				show("creative", group.getLabel() + " (icon " + group.func_78016_d() + "): " + items);
		}
	}

	/** interact: right-clicks the nearest entity with the held item (the entity's own interaction). */
	public static void interact() {
		MobEntity target = nearest(MobEntity.class);
		if (target == null) {
			show("host", "Nothing to interact with");
			return;
		}
		target.func_184230_a(player, Hand.MAIN_HAND);
		show("interact", describe(target) + (player.func_184187_bx() == target ? ", riding it" : ""));
	}

	private static <T extends Entity> T nearest(Class<T> type) {
		return player.field_70170_p.getEntities().stream().filter(e -> e != player && type.isInstance(e) && e.func_70089_S()).map(type::cast)
				.min(Comparator.comparingDouble(e -> e.func_70068_e(player))).orElse(null);
	}

	/** spawn ENTITY_TYPE: spawns an entity ahead of the player, on its line of sight. */
	public static void spawn(String[] w) {
		EntityType<?> type = ForgeRegistries.ENTITIES.getValue(new ResourceLocation(w[1]));
		Entity entity = type == null ? null : type.func_200721_a(player.field_70170_p);
		if (entity == null) {
			show("host", "No entity type " + w[1]);
			return;
		}
		Vector3d look = player.func_70676_i(1), at = player.func_174824_e(1).func_72441_c(look.field_72450_a * 3, look.field_72448_b * 3, look.field_72449_c * 3);
		entity.func_70107_b(at.field_72450_a, at.field_72448_b - entity.func_213302_cg() / 2, at.field_72449_c);
		if (entity instanceof MobEntity)
			((MobEntity) entity).func_213386_a(server.func_241755_D_(), server.func_241755_D_().func_175649_E(entity.func_233580_cy_()),
					net.minecraft.entity.SpawnReason.COMMAND, null, null);
		player.field_70170_p.func_217376_c(entity);
	}

	/** attack: hits the nearest living entity with the held item. */
	public static void attack() {
		LivingEntity target = nearest(LivingEntity.class);
		if (target == null) {
			show("host", "Nothing to attack");
			return;
		}
		player.func_71059_n(target);
		show("attack", describe(target));
	}

	/** A mob as the player sees it: its type, health and effects. */
	private static String describe(LivingEntity mob) {
		return mob.func_200600_R() + " #" + mob.func_145782_y() + " health " + mob.func_110143_aJ()
				+ (mob.func_70651_bq().isEmpty() ? "" : " effects " + mob.func_70651_bq());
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
		BlockPos spawn = old.func_241140_K_();
		ServerWorld world = spawn == null ? server.func_241755_D_() : server.func_71218_a(old.func_241141_L_());
		player = new ServerPlayerEntity(server, world, old.func_200200_C_().getString(), old.func_110124_au());
		player.setPermissionLevel(old.func_211513_k(4) ? 4 : 0);
		player.func_242111_a(old.func_241141_L_(), spawn, 0, false, false);
		if (spawn == null)
			player.func_70107_b(0.5, 64, 0.5);
		else
			player.func_70107_b(spawn.func_177958_n() + 0.5, spawn.func_177956_o(), spawn.func_177952_p() + 0.5);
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
