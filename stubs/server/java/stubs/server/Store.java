// Part of the local stand-in server (stubs/server): the in-memory state shared by all areas.
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Named tables of JSON objects (users, tokens, records, uploads ...), each seeded on first use
 * from data/&lt;name&gt;.json when that file holds an array, and kept in memory until reset.
 * Read-only data files are read with {@link #seed}.
 */
public final class Store {
    private final Path dataDir;
    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final AtomicLong ids = new AtomicLong(1000);

    Store(Path dataDir) {
        this.dataDir = dataDir;
    }

    public Path dataDir() {
        return dataDir;
    }

    /** A fresh parse of data/&lt;name&gt;.json, JsonNull when the file is missing. */
    public JsonElement seed(String name) {
        Path file = dataDir.resolve(name + ".json");
        if (!Files.isRegularFile(file)) {
            return JsonNull.INSTANCE;
        }
        try {
            return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** The live table; synchronize on it when iterating. */
    public synchronized List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, n -> {
            List<JsonObject> rows = Collections.synchronizedList(new ArrayList<>());
            JsonElement seed = seed(n);
            if (seed.isJsonArray()) {
                for (JsonElement e : (JsonArray) seed) {
                    rows.add(e.getAsJsonObject());
                }
            }
            return rows;
        });
    }

    /** Unique increasing ids for new rows. */
    public long nextId() {
        return ids.incrementAndGet();
    }

    /** Drops every table, so each is seeded again on next use. */
    public synchronized void reset() {
        tables.clear();
    }
}
