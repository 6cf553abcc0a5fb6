// Server stand-in for the example (a game server is not rebuilt): reads a kits file, answers the player's
// /metakits commands with packets as bytes, and answers buying and /donate unpaid (billing is not rebuilt).
// Prints each chat command that it gets and each packet that it sends.
package example;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import hohserg.elegant.networking.api.IByteBufSerializable;
import hohserg.elegant.networking.impl.Network;

import io.netty.buffer.ByteBuf;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Consumer;

import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import su.ixneren.kits.common.data.KitData;
import su.ixneren.kits.common.packets.s2c.S2COpenKits;
import su.ixneren.kits.common.packets.s2c.S2CUpdateGuiKit;
import su.ixneren.kits.common.util.KitItemCommandUtils;

public final class ExampleServer {

    private static final Gson GSON = new Gson();

    private final Map<String, List<KitData>> groups = new LinkedHashMap<>();
    private final Consumer<ByteBuf> client;

    /**
     * The file: for each group, its kits with KitData's fields. An item is {item, count} or a command
     * item {name, command, icon}; cooldownEndsTime is in seconds from now.
     */
    public ExampleServer(File kitsFile, Consumer<ByteBuf> client) throws IOException {
        this.client = client;
        try (Reader reader = Files.newBufferedReader(kitsFile.toPath(), StandardCharsets.UTF_8)) {
            for (Map.Entry<String, JsonElement> group : GSON.fromJson(reader, JsonObject.class).entrySet()) {
                List<KitData> kits = new ArrayList<>();
                for (JsonElement kit : group.getValue().getAsJsonArray()) kits.add(kit(GSON.fromJson(kit, KitJson.class)));
                groups.put(group.getKey(), kits);
            }
        }
    }

    public String firstGroup() {
        return groups.keySet().iterator().next();
    }

    public void onChat(String line) {
        System.out.println("chat: " + line);
        String[] words = line.split(" ");
        if (line.startsWith("/metakits open ")) {
            List<KitData> kits = groups.getOrDefault(words[2], Collections.emptyList());
            send(new S2COpenKits(words[2], kits), words[2] + ", " + kits.size() + " kits");
        } else if (line.startsWith("/metakits take ")) {
            take(words[2]);
        } else if (line.startsWith("/metakits buy ") || line.equals("/donate")) {
            System.out.println("billing: unpaid, nothing sent");
        }
    }

    /** A kit that may be taken is taken: its cooldown starts, or a once-only kit is closed for good. */
    private void take(String id) {
        for (List<KitData> kits : groups.values()) {
            for (int i = 0; i < kits.size(); i++) {
                KitData kit = kits.get(i);
                if (!kit.getId().equals(id) || kit.getRemainedMillis() > 0 || !kit.getNeedGroup().isEmpty()) continue;
                long ends = kit.isOneTime() ? Long.MAX_VALUE : System.currentTimeMillis() + kit.getCooldownSeconds() * 1000;
                KitData taken = new KitData(kit.getId(), kit.getDisplayName(), kit.getContents(), kit.isOneTime(),
                    kit.getCooldownSeconds(), ends, kit.getPlaytimeSeconds(), kit.isCanBuy(), kit.getCurrencyBuy(),
                    kit.getAmountBuy(), kit.getNeedGroup());
                kits.set(i, taken);
                send(new S2CUpdateGuiKit(taken), id);
            }
        }
    }

    private void send(IByteBufSerializable packet, String about) {
        ByteBuf bytes = Network.write(packet);
        System.out.println("packet: " + packet.getClass().getSimpleName() + " " + about + " (" + bytes.readableBytes() + " bytes)");
        client.accept(bytes);
    }

    private static KitData kit(KitJson kit) {
        List<ItemStack> items = new ArrayList<>();
        for (JsonElement element : kit.contents) {
            JsonObject item = element.getAsJsonObject();
            items.add(item.has("command")
                ? KitItemCommandUtils.createCommandItem(item.get("name").getAsString(), item.get("command").getAsString(), item.get("icon").getAsString())
                : new ItemStack(Item.byName(item.get("item").getAsString()), item.has("count") ? item.get("count").getAsInt() : 1));
        }
        long ends = kit.cooldownEndsTime > 0 ? System.currentTimeMillis() + kit.cooldownEndsTime * 1000 : 0;
        return new KitData(kit.id, kit.displayName, items, kit.oneTime, kit.cooldownSeconds, ends, kit.playtimeSeconds,
            kit.canBuy, kit.currencyBuy, kit.amountBuy, kit.needGroup);
    }

    private static final class KitJson {
        String id, displayName, currencyBuy = "rub", needGroup = "";
        JsonArray contents = new JsonArray();
        boolean oneTime, canBuy;
        long cooldownSeconds, cooldownEndsTime, playtimeSeconds;
        int amountBuy;
    }
}
