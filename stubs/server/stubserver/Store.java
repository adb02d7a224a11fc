// Stand-in backend (server side): users, tokens, batches, fermentations, tasks, tags and devices, with the batch aggregation.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Everything lives in one JSON tree (db), saved to dataDir/store.json after each change when a data dir is given; task
 * images go to dataDir/images. Keys starting with "_" are internal and never sent.
 */
final class Store {
    static final Gson GSON = new GsonBuilder().serializeNulls().serializeSpecialFloatingPointValues().create();
    private static final String[] COLLECTIONS = {"users", "access", "refresh", "batches", "primaries", "tasks", "tags", "devices"};
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final String PROCESS = String.format("%010x", RANDOM.nextLong() & 0xffffffffffL);
    private static final AtomicInteger COUNTER = new AtomicInteger(RANDOM.nextInt(0xffffff));

    private final JsonObject db;
    private final File dataDir;
    private final Map<String, byte[]> images = new HashMap<>(); // when there is no data dir

    Store(File dataDir) throws IOException {
        this.dataDir = dataDir;
        File file = dataDir == null ? null : new File(dataDir, "store.json");
        db = file != null && file.exists()
                ? JsonParser.parseString(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8)).getAsJsonObject()
                : new JsonObject();
        for (String c : COLLECTIONS) {
            if (!db.has(c)) {
                db.add(c, new JsonObject());
            }
        }
    }

    JsonObject col(String name) {
        return db.getAsJsonObject(name);
    }

    void save() throws IOException {
        if (dataDir != null) {
            dataDir.mkdirs();
            Files.write(new File(dataDir, "store.json").toPath(), GSON.toJson(db).getBytes(StandardCharsets.UTF_8));
        }
    }

    void putImage(String taskId, byte[] jpeg) throws IOException {
        if (dataDir == null) {
            images.put(taskId, jpeg);
        } else {
            new File(dataDir, "images").mkdirs();
            Files.write(new File(dataDir, "images/" + taskId + ".jpg").toPath(), jpeg);
        }
    }

    byte[] image(String taskId) throws IOException {
        File f = dataDir == null ? null : new File(dataDir, "images/" + taskId + ".jpg");
        return f == null ? images.get(taskId) : f.exists() ? Files.readAllBytes(f.toPath()) : null;
    }

    /** MongoDB-style id: seconds since the epoch, a per-process random part and a counter, 24 hex digits. */
    static String newId() {
        return String.format("%08x%s%06x", System.currentTimeMillis() / 1000, PROCESS, COUNTER.incrementAndGet() & 0xffffff);
    }

    static String token() {
        return String.format("%016x%016x", RANDOM.nextLong(), RANDOM.nextLong());
    }

    private static SimpleDateFormat httpDate() {
        SimpleDateFormat f = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
        f.setTimeZone(TimeZone.getTimeZone("GMT"));
        return f;
    }

    static String fmt(long ms) {
        return httpDate().format(new Date(ms));
    }

    /** RFC 1123 date (the app's form) or ISO-8601; -1 when absent or unreadable. */
    static long parseDate(String s) {
        if (s == null || s.isEmpty()) {
            return -1;
        }
        try {
            return httpDate().parse(s).getTime();
        } catch (ParseException e) {
            try {
                return OffsetDateTime.parse(s).toInstant().toEpochMilli();
            } catch (RuntimeException e2) {
                return -1;
            }
        }
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static double num(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    static void touch(JsonObject o) {
        long now = System.currentTimeMillis();
        o.addProperty("modified_at", fmt(now));
        o.addProperty("_mod", now);
    }

    /** A copy without the internal keys. */
    static JsonObject visible(JsonObject o) {
        JsonObject out = new JsonObject();
        o.entrySet().stream().filter(e -> !e.getKey().startsWith("_")).forEach(e -> out.add(e.getKey(), e.getValue().deepCopy()));
        return out;
    }

    List<JsonObject> tasksOf(String batchId) {
        List<JsonObject> list = new ArrayList<>();
        col("tasks").entrySet().stream().sorted(Map.Entry.comparingByKey()).map(e -> e.getValue().getAsJsonObject())
                .filter(t -> batchId.equals(str(t, "_batch"))).forEach(list::add);
        return list;
    }

    /** The task's detection rows (see Analyzer); none without result_data.detections. */
    static List<double[]> detections(JsonObject task) {
        JsonObject data = task.getAsJsonObject("result_data");
        JsonArray rows = data == null ? null : data.getAsJsonArray("detections");
        return rows == null ? List.of() : Arrays.asList(GSON.fromJson(rows, double[][].class));
    }

    JsonObject batchJson(JsonObject b) {
        JsonObject out = visible(b);
        JsonArray tasks = new JsonArray();
        tasksOf(str(b, "id")).forEach(t -> tasks.add(visible(t)));
        out.add("tasks", tasks);
        return out;
    }

    /**
     * Batch result_stat from the task counts, the dilutions and the image volume; the batch becomes RESULT_READY (2) once
     * it is UPLOAD_COMPLETE (1) or later and every task is finished.
     */
    void aggregate(JsonObject b) {
        int method = (int) num(b, "method");
        int n = 0, total = 0, alive = 0, dead = 0, other = 0, budCount = 0;
        double bud = 0;
        boolean allDone = true;
        List<Double> diaAll = new ArrayList<>(), diaAlive = new ArrayList<>(), diaDead = new ArrayList<>();
        for (JsonObject t : tasksOf(str(b, "id"))) {
            JsonObject rs = t.getAsJsonObject("result_stat");
            allDone &= num(t, "state") == 2;
            if (num(t, "state") != 2 || rs == null || rs.size() == 0) {
                continue;
            }
            n++;
            total += (int) num(rs, "countTotal");
            alive += (int) num(rs, "countAlive");
            dead += (int) num(rs, "countDead");
            other += (int) num(rs, "countOther");
            if (rs.has("bud")) {
                bud += num(rs, "bud");
                budCount++;
            }
            for (double[] r : detections(t)) {
                double d = (r[3] * num(t, "_w") + r[4] * num(t, "_h")) / 2;
                diaAll.add(d);
                (Analyzer.isViab(method) && (r[0] == 1 || r[0] == 3) ? diaDead : diaAlive).add(d);
            }
        }
        double sample = num(b, "dilution_sample") > 0 ? num(b, "dilution_sample") : 1;
        double stain = num(b, "dilution_stain") > 0 ? num(b, "dilution_stain") : 1;
        double dil = Analyzer.isViab(method) ? 1 / (sample * stain) : 1 / sample;
        double vol = num(b, "image_volume") != 0 && num(b, "image_volume") != 100 ? num(b, "image_volume") : 0.005208 / 100;
        JsonObject rs = new JsonObject();
        rs.addProperty("conz", n == 0 ? 0 : total / (n * vol) * dil / 1e6);
        rs.addProperty("viab", alive + dead == 0 ? 0 : Math.round(10000.0 * alive / (alive + dead)) / 100.0);
        rs.addProperty("countTotal", total);
        rs.addProperty("countAlive", alive);
        rs.addProperty("countDead", dead);
        rs.addProperty("countOther", other);
        if (budCount > 0) {
            rs.addProperty("bud", Math.round(10 * bud / budCount) / 10.0);
        }
        if (!diaAll.isEmpty()) {
            int lo = (int) Math.floor(diaAll.stream().min(Double::compare).get());
            int step = Math.max(1, (int) Math.ceil((diaAll.stream().max(Double::compare).get() + 1 - lo) / 10));
            if (Analyzer.isViab(method)) {
                rs.add("meanDiaAlive", histogram(diaAlive, lo, step));
                rs.add("meanDiaDead", histogram(diaDead, lo, step));
            } else {
                rs.add("meanDia", histogram(diaAll, lo, step));
            }
        }
        b.add("result_stat", rs);
        if (num(b, "state") >= 1 && num(b, "state") <= 2 && allDone) {
            b.addProperty("state", 2);
            b.addProperty("aggregated_at", fmt(System.currentTimeMillis()));
        }
        touch(b);
        if (str(b, "parent") != null) {
            warn(str(b, "parent"));
        }
    }

    /** numpy-style {"hist": [[counts], [edges]]}, ten bins of the given width from lo. */
    private static JsonObject histogram(List<Double> values, int lo, int step) {
        JsonArray counts = new JsonArray(), edges = new JsonArray();
        int[] c = new int[10];
        values.forEach(v -> c[Math.min(9, (int) ((v - lo) / step))]++);
        for (int i = 0; i <= 10; i++) {
            if (i < 10) {
                counts.add(c[i]);
            }
            edges.add(lo + i * step);
        }
        JsonArray hist = new JsonArray();
        hist.add(counts);
        hist.add(edges);
        JsonObject o = new JsonObject();
        o.add("hist", hist);
        return o;
    }

    /**
     * Fermentation warnings, written into the newest ready reading of a primary: viability can't be determined when it
     * has no alive or dead cells; yeast declining too quickly when its concentration fell by more than half.
     */
    void warn(String primaryId) {
        List<JsonObject> ready = new ArrayList<>();
        for (Map.Entry<String, JsonElement> e : col("batches").entrySet()) {
            JsonObject b = e.getValue().getAsJsonObject();
            if (primaryId.equals(str(b, "parent")) && num(b, "state") == 2) {
                ready.add(b);
            }
        }
        ready.sort((a, c) -> Long.compare(parseDate(str(a, "created_locally_at")), parseDate(str(c, "created_locally_at"))));
        for (JsonObject b : ready) {
            JsonObject rs = b.getAsJsonObject("result_stat");
            rs.remove("fw_viab_warning");
            rs.remove("fw_conz_warning");
        }
        if (ready.isEmpty()) {
            return;
        }
        JsonObject last = ready.get(ready.size() - 1).getAsJsonObject("result_stat");
        if (num(last, "countAlive") + num(last, "countDead") == 0) {
            last.add("fw_viab_warning", warning(3));
        }
        if (ready.size() > 1 && num(last, "conz") < 0.5 * num(ready.get(ready.size() - 2).getAsJsonObject("result_stat"), "conz")) {
            last.add("fw_conz_warning", warning(4));
        }
    }

    private static JsonObject warning(int id) {
        JsonObject w = new JsonObject();
        w.addProperty("msg_type", 1);
        w.addProperty("msg_id", id);
        return w;
    }
}
