/* Stand-in for the app's template web API (its backend is not to be had here): a small HTTP server of its own,
 * on plain JDK com.sun.net.httpserver + Gson, that computes the template lists from its own data and serves the
 * thumbnails, preview videos and template zips the answers point to. Media are made with Debian's ffmpeg into
 * workDir on first start and reused afterwards. */
package templateapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * Endpoints (paths relative to the app's api_base_url):
 * <ul>
 * <li>GET api/templates/home?sort=&lt;s&gt;&amp;ids=&lt;loaded ids&gt; — all templates;</li>
 * <li>GET api/templates/category?sort=&lt;s&gt;&amp;category_id=&lt;n&gt;&amp;ids=&lt;loaded ids&gt; — one category;</li>
 * <li>GET files/&lt;variant&gt;/&lt;file&gt; — thumbnails, preview videos, category pictures;</li>
 * <li>GET files/zips/template_&lt;id&gt;.zip — the template's zip (python.json, output.mp4, the pictures, the
 * background video and the font, at the zip's root).</li>
 * </ul>
 * sort is newest, oldest, popular or random (empty: newest); ids is a comma list ("3, 7, 12"), those are left
 * out; one page of {@link #PAGE_SIZE} per answer, an empty templates list once all are loaded.
 */
public final class TemplateApiServer {

    public static final int DEFAULT_PORT = 8089;
    public static final int PAGE_SIZE = 10;
    public static final String HOME_PATH = "/api/templates/home";
    public static final String CATEGORY_PATH = "/api/templates/category";
    static final String FONT = "/usr/share/fonts/truetype/dejavu/DejaVuSans.ttf";
    static final String FONT_NAME = "DejaVuSans.ttf";
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    /** A category; its variant names the media folder its templates share. */
    static final class Category {
        final int id;
        final String name;
        final String sortBy;
        final String variant;

        Category(int id, String name, String sortBy, String variant) {
            this.id = id;
            this.name = name;
            this.sortBy = sortBy;
            this.variant = variant;
        }
    }

    /** A template; created is a day number (higher is newer), popularity a view count. */
    static final class Template {
        final int id;
        final String title;
        final Category category;
        final int created;
        final int popularity;

        Template(int id, String title, Category category, int created, int popularity) {
            this.id = id;
            this.title = title;
            this.category = category;
            this.created = created;
            this.popularity = popularity;
        }
    }

    static final List<Category> CATEGORIES = new ArrayList<>();
    static final List<Template> TEMPLATES = new ArrayList<>();

    static {
        Category birthday = new Category(1, "Birthday", "popular", "birthday");
        Category love = new Category(2, "Love", "newest", "love");
        Category travel = new Category(3, "Travel", "oldest", "travel");
        Category party = new Category(4, "Party", "random", "party");
        CATEGORIES.add(birthday);
        CATEGORIES.add(love);
        CATEGORIES.add(travel);
        CATEGORIES.add(party);
        String[] words = {"Sparkles", "Confetti", "Glow", "Stars", "Bubbles", "Neon", "Waves", "Dust", "Fireflies",
                "Comets", "Snow", "Rain"};
        // 11 + 5 + 4 + 4 = 24 templates: two full home pages and a short third, two pages for Birthday.
        Category[] order = new Category[24];
        for (int i = 0; i < 24; i++) {
            order[i] = i < 11 ? birthday : i < 16 ? love : i < 20 ? travel : party;
        }
        for (int i = 0; i < 24; i++) {
            int id = i + 1;
            Category c = order[i];
            // Distinct values in an order unlike the ids, so each sort gives its own order.
            int created = (id * 7) % 24;
            int popularity = 100 + ((id * 5) % 24) * 37;
            TEMPLATES.add(new Template(id, words[i % words.length] + " " + c.name, c, created, popularity));
        }
    }

    private final HttpServer server;
    private final ExecutorService executor;
    private final File mediaDir;
    private final List<String> requestLog = new CopyOnWriteArrayList<>();

    private TemplateApiServer(HttpServer server, ExecutorService executor, File mediaDir) {
        this.server = server;
        this.executor = executor;
        this.mediaDir = mediaDir;
    }

    /**
     * Makes the media into workDir (only those missing), then listens on 127.0.0.1:port and returns at once.
     */
    public static TemplateApiServer start(int port, File workDir) throws IOException {
        File mediaDir = new File(workDir, "media");
        makeMedia(mediaDir);
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        ExecutorService executor = Executors.newCachedThreadPool();
        final TemplateApiServer s = new TemplateApiServer(http, executor, mediaDir);
        http.createContext("/", exchange -> {
            try {
                s.handle(exchange);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                exchange.close();
            }
        });
        http.setExecutor(executor);
        http.start();
        return s;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Each request received, as "METHOD /path?query" (query as sent), oldest first. */
    public List<String> requestLog() {
        return new ArrayList<>(requestLog);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File workDir = new File(args.length > 1 ? args[1] : "target/templateapi");
        final TemplateApiServer s = start(port, workDir);
        System.out.println("Template API stand-in on http://127.0.0.1:" + port + "/ (media in "
                + new File(workDir, "media").getAbsolutePath() + ")");
        final CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            s.stop();
            done.countDown();
        }));
        done.await();
    }

    // ---------------------------------------------------------------- requests

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath();
        String rawQuery = ex.getRequestURI().getRawQuery();
        requestLog.add(ex.getRequestMethod() + " " + path + (rawQuery == null ? "" : "?" + rawQuery));
        Map<String, String> query = parseQuery(rawQuery);
        String base = "http://" + ex.getRequestHeaders().getFirst("Host") + "/";
        if (path.equals(HOME_PATH)) {
            sendJson(ex, answer(base, query.get("sort"), null, query.get("ids")));
        } else if (path.equals(CATEGORY_PATH)) {
            String cat = query.get("category_id");
            sendJson(ex, answer(base, query.get("sort"), cat == null ? "" : cat, query.get("ids")));
        } else if (path.startsWith("/files/zips/") && path.endsWith(".zip")) {
            byte[] zip = zipFor(path.substring("/files/zips/".length()));
            if (zip == null) {
                send(ex, 404, "application/json; charset=utf-8", error("No such file").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, "application/zip", zip);
            }
        } else if (path.startsWith("/files/")) {
            File f = new File(mediaDir, path.substring("/files/".length()));
            if (!f.isFile()) {
                send(ex, 404, "application/json; charset=utf-8", error("No such file").getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 200, contentType(f.getName()), Files.readAllBytes(f.toPath()));
            }
        } else {
            send(ex, 404, "application/json; charset=utf-8", error("Not found").getBytes(StandardCharsets.UTF_8));
        }
    }

    /**
     * The Model_Video_List answer. categoryId null is the home list; otherwise it must name a category.
     */
    static String answer(String base, String sort, String categoryId, String ids) {
        Category category = null;
        if (categoryId != null) {
            int catId;
            try {
                catId = Integer.parseInt(categoryId.trim());
            } catch (NumberFormatException e) {
                return error("Invalid category_id: " + categoryId);
            }
            for (Category c : CATEGORIES) {
                if (c.id == catId) {
                    category = c;
                }
            }
            if (category == null) {
                return error("Unknown category: " + catId);
            }
        }
        Set<Integer> loaded = new HashSet<>();
        if (ids != null) {
            for (String part : ids.split(",")) {
                String p = part.trim();
                if (p.isEmpty()) {
                    continue;
                }
                try {
                    loaded.add(Integer.parseInt(p));
                } catch (NumberFormatException e) {
                    return error("Invalid id: " + p);
                }
            }
        }
        String s = sort == null || sort.trim().isEmpty() ? "newest" : sort.trim();
        List<Template> list = new ArrayList<>();
        for (Template t : TEMPLATES) {
            if ((category == null || t.category == category) && !loaded.contains(t.id)) {
                list.add(t);
            }
        }
        if (s.equals("newest")) {
            list.sort(Comparator.comparingInt((Template t) -> t.created).reversed());
        } else if (s.equals("oldest")) {
            list.sort(Comparator.comparingInt((Template t) -> t.created));
        } else if (s.equals("popular")) {
            list.sort(Comparator.comparingInt((Template t) -> t.popularity).reversed());
        } else if (s.equals("random")) {
            Collections.shuffle(list, new Random());
        } else {
            return error("Unknown sort: " + s);
        }
        JsonArray templates = new JsonArray();
        for (Template t : list.subList(0, Math.min(PAGE_SIZE, list.size()))) {
            templates.add(templateJson(base, t));
        }
        JsonArray categories = new JsonArray();
        for (Category c : CATEGORIES) {
            JsonObject o = new JsonObject();
            o.addProperty("id", c.id);
            o.addProperty("name", c.name);
            o.addProperty("image_url", base + "files/" + c.variant + "/category.png");
            o.addProperty("sort_by", c.sortBy);
            categories.add(o);
        }
        JsonObject data = new JsonObject();
        data.addProperty("page_size", PAGE_SIZE);
        data.add("categories", categories);
        data.add("templates", templates);
        JsonObject root = new JsonObject();
        root.addProperty("status", true);
        root.addProperty("message", templates.size() == 0 ? "No more templates" : "Templates found");
        root.add("data", data);
        return GSON.toJson(root);
    }

    /** The ModelVideoList JSON of one template. */
    static JsonObject templateJson(String base, Template t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.id);
        o.addProperty("title", t.title);
        o.addProperty("thumb_url", base + "files/" + t.category.variant + "/thumb.jpg");
        o.addProperty("video_url", base + "files/" + t.category.variant + "/output.mp4");
        o.addProperty("zip_url", base + "files/zips/" + zipName(t));
        o.addProperty("zip_file_name", zipName(t));
        o.addProperty("width", W);
        o.addProperty("height", H);
        return o;
    }

    static String zipName(Template t) {
        return "template_" + t.id + ".zip";
    }

    static String error(String message) {
        JsonObject root = new JsonObject();
        root.addProperty("status", false);
        root.addProperty("message", message);
        return GSON.toJson(root);
    }

    /** The template's zip, made from its variant's folder: its files at the zip's root. */
    private byte[] zipFor(String name) throws IOException {
        Template template = null;
        for (Template t : TEMPLATES) {
            if (zipName(t).equals(name)) {
                template = t;
            }
        }
        if (template == null) {
            return null;
        }
        File dir = new File(mediaDir, template.category.variant);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            for (String f : ZIP_FILES) {
                zip.putNextEntry(new ZipEntry(f));
                zip.write(Files.readAllBytes(new File(dir, f).toPath()));
                zip.closeEntry();
            }
        }
        return bytes.toByteArray();
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> map = new LinkedHashMap<>();
        if (rawQuery == null) {
            return map;
        }
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
        }
        return map;
    }

    private static void sendJson(HttpExchange ex, String json) throws IOException {
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String name) {
        if (name.endsWith(".mp4")) {
            return "video/mp4";
        } else if (name.endsWith(".jpg")) {
            return "image/jpeg";
        } else if (name.endsWith(".png")) {
            return "image/png";
        }
        return "application/octet-stream";
    }

    // ---------------------------------------------------------------- media

    static final int W = 360;
    static final int H = 640;
    static final int SECONDS = 3;
    static final int FPS = 8;
    static final String[] ZIP_FILES = {"python.json", "output.mp4", "frame.mp4", "image1.jpg", "image2.jpg", FONT_NAME};

    /** Per variant: life colours of frame.mp4, the two default pictures, the category picture colour. */
    private static String[] look(String variant) {
        switch (variant) {
            case "birthday":
                return new String[]{"#ffcc33", "#202050", "testsrc=s=300x300", "mandelbrot=s=300x200", "0xff9933"};
            case "love":
                return new String[]{"#ff3366", "#300818", "smptebars=s=300x300", "gradients=s=300x200:c0=red:c1=pink", "0xff3366"};
            case "travel":
                return new String[]{"#33ccff", "#082030", "rgbtestsrc=s=300x300", "testsrc2=s=300x200", "0x3399ff"};
            default:
                return new String[]{"#99ff33", "#102008", "testsrc2=s=300x300", "smptehdbars=s=300x200", "0x66cc33"};
        }
    }

    /**
     * The text entries of a variant: type, label, value, replace_key, text_transform, format. Values must hold
     * no ' or : (they go into a drawtext filter as they are).
     */
    private static String[][] texts(String variant) {
        switch (variant) {
            case "birthday":
                return new String[][]{{"text", "Name", "Happy Birthday", "{text1}", "uppercase", ""},
                        {"counter", "Age", "18", "{count1}", "", ""}};
            case "love":
                return new String[][]{{"text", "Title", "With Love", "{text1}", "capitalize", ""},
                        {"date", "Date", "14 Feb 2025", "{date1}", "", "dd MMM yyyy"}};
            case "travel":
                return new String[][]{{"text", "Place", "Bon Voyage", "{text1}", "", ""},
                        {"date", "Date", "01 Jul 2025", "{date1}", "", "dd MMM yyyy"}};
            default:
                return new String[][]{{"text", "Title", "Party Time", "{text1}", "uppercase", ""}};
        }
    }

    private static JsonArray arr(String... items) {
        JsonArray a = new JsonArray();
        for (String s : items) {
            a.add(s);
        }
        return a;
    }

    /**
     * python.json of a variant. Inputs in VideoMaking's order: 0 image1, 1 image2, 2 frame.mp4, 3 the app's
     * watermark PNG (unused here). Picture 1 fades in over the first half, picture 2 over the second; "mu" also
     * draws each text with the template's font.
     */
    static JsonObject pythonJson(String variant) {
        JsonObject p = new JsonObject();
        JsonArray images = new JsonArray();
        String[][] slots = {{"image1.jpg", "300", "300"}, {"image2.jpg", "300", "200"}};
        for (String[] slot : slots) {
            JsonObject im = new JsonObject();
            im.addProperty("name", slot[0]);
            im.addProperty("w", Integer.parseInt(slot[1]));
            im.addProperty("h", Integer.parseInt(slot[2]));
            im.add("prefix", arr("-loop", "1", "-framerate", String.valueOf(FPS), "-t", String.valueOf(SECONDS), "-i"));
            im.add("postfix", arr());
            images.add(im);
        }
        p.add("images", images);
        JsonArray statics = new JsonArray();
        JsonObject frame = new JsonObject();
        frame.addProperty("name", "frame.mp4");
        frame.add("prefix", arr("-i"));
        frame.add("postfix", arr());
        statics.add(frame);
        p.add("static_inputs", statics);
        JsonObject video = new JsonObject();
        video.addProperty("duration", String.valueOf(SECONDS));
        p.add("video", video);
        JsonArray texts = new JsonArray();
        StringBuilder draw = new StringBuilder();
        int y = 440;
        for (String[] t : texts(variant)) {
            JsonObject o = new JsonObject();
            o.addProperty("type", t[0]);
            o.addProperty("label", t[1]);
            o.addProperty("value", t[2]);
            o.addProperty("replace_key", t[3]);
            o.addProperty("text_transform", t[4]);
            o.addProperty("format", t[5]);
            o.addProperty("is_time", false);
            texts.add(o);
            int size = draw.length() == 0 ? 30 : 20;
            draw.append(draw.length() == 0 ? "" : ",").append("drawtext=fontfile='{folder_path}").append(FONT_NAME)
                    .append("':text='").append(t[3]).append("':fontsize=").append(size)
                    .append(":fontcolor=white:borderw=2:x=(w-text_w)/2:y=").append(y);
            y += 50;
        }
        p.add("texts", texts);
        String pictures = "[0:v]scale=240:240,setsar=1,format=yuva420p,{pythonf}=t=in:st=0:d=0.5:alpha=1[p1];"
                + "[1:v]scale=240:160,setsar=1,format=yuva420p,{pythonf}=t=in:st=1.5:d=0.5:alpha=1[p2];"
                + "[2:v][p1]{pythono}=x=60:y=140:enable='lt(t,1.5)'[b1];"
                + "[b1][p2]{pythono}=x=60:y=180:enable='gte(t,1.5)'";
        String r = pictures + ",format=yuv420p[v]";
        String mu = pictures + "[b2];[b2]" + draw + ",format=yuv420p[v]";
        p.add("e", arr("-y"));
        p.add("m", arr("-{pythoncomplex}"));
        p.add("r", arr(r));
        p.add("mu", arr(mu));
        p.add("i", arr(r));
        p.add("ke", arr(mu));
        p.add("o", arr());
        p.add("sh", arr());
        p.add("n", arr("-map", "[v]"));
        p.add("g", arr("-r", String.valueOf(FPS)));
        p.add("c", arr("-c:v", "libx264", "-preset", "ultrafast", "-pix_fmt", "yuv420p"));
        p.add("d", arr("-t", String.valueOf(SECONDS)));
        p.add("s", arr("-movflags", "+faststart"));
        return p;
    }

    /** Makes whatever is missing under mediaDir: per variant frame, pictures, font, python.json, output, thumb. */
    static void makeMedia(File mediaDir) throws IOException {
        for (Category c : CATEGORIES) {
            File dir = new File(mediaDir, c.variant);
            dir.mkdirs();
            String[] look = look(c.variant);
            ffmpeg(new File(dir, "frame.mp4"), "-f", "lavfi", "-i", "life=s=45x80:mold=10:r=" + FPS
                            + ":ratio=0.08:death_color=" + look[1] + ":life_color=" + look[0]
                            + ",scale=" + W + ":" + H + ":flags=neighbor,format=yuv420p",
                    "-t", String.valueOf(SECONDS), "-c:v", "libx264", "-preset", "veryfast", "-crf", "32",
                    "-pix_fmt", "yuv420p");
            ffmpeg(new File(dir, "image1.jpg"), "-f", "lavfi", "-i", look[2], "-frames:v", "1");
            ffmpeg(new File(dir, "image2.jpg"), "-f", "lavfi", "-i", look[3], "-frames:v", "1");
            ffmpeg(new File(dir, "category.png"), "-f", "lavfi", "-i", "color=c=" + look[4] + ":s=96x96",
                    "-frames:v", "1");
            File font = new File(dir, FONT_NAME);
            if (!font.isFile()) {
                Files.copy(new File(FONT).toPath(), font.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            File python = new File(dir, "python.json");
            JsonObject pj = pythonJson(c.variant);
            if (!python.isFile()) {
                Files.write(python.toPath(), GSON.toJson(pj).getBytes(StandardCharsets.UTF_8));
            }
            File output = new File(dir, "output.mp4");
            if (!output.isFile()) {
                List<String> args = previewCommand(pj, dir);
                ffmpeg(output, args.toArray(new String[0]));
            }
            ffmpeg(new File(dir, "thumb.jpg"), "-ss", "1", "-i", output.getAbsolutePath(), "-frames:v", "1",
                    "-vf", "scale=180:320");
        }
    }

    /**
     * The preview (output.mp4): python.json's command in VideoMaking's order with the default pictures and the
     * texts' default values, without the app's watermark input and trailing options (output appended by ffmpeg()).
     */
    static List<String> previewCommand(JsonObject p, File dir) {
        String folder = dir.getAbsolutePath() + File.separator;
        List<String> c = new ArrayList<>();
        addAll(c, p.getAsJsonArray("e"));
        for (com.google.gson.JsonElement e : p.getAsJsonArray("images")) {
            addAll(c, e.getAsJsonObject().getAsJsonArray("prefix"));
            c.add(folder + e.getAsJsonObject().get("name").getAsString());
            addAll(c, e.getAsJsonObject().getAsJsonArray("postfix"));
        }
        for (com.google.gson.JsonElement e : p.getAsJsonArray("static_inputs")) {
            addAll(c, e.getAsJsonObject().getAsJsonArray("prefix"));
            c.add(folder + e.getAsJsonObject().get("name").getAsString());
            addAll(c, e.getAsJsonObject().getAsJsonArray("postfix"));
        }
        addAll(c, p.getAsJsonArray("m"));
        for (com.google.gson.JsonElement e : p.getAsJsonArray("mu")) {
            String s = e.getAsString();
            for (com.google.gson.JsonElement t : p.getAsJsonArray("texts")) {
                s = s.replace(t.getAsJsonObject().get("replace_key").getAsString(),
                        t.getAsJsonObject().get("value").getAsString());
            }
            c.add(placeholders(s.replace("{folder_path}", folder)));
        }
        for (String key : new String[]{"n", "g", "c", "d", "s"}) {
            addAll(c, p.getAsJsonArray(key));
        }
        return c;
    }

    private static void addAll(List<String> c, JsonArray a) {
        for (com.google.gson.JsonElement e : a) {
            c.add(placeholders(e.getAsString()));
        }
    }

    private static String placeholders(String s) {
        return s.replace("{pythoncomplex}", "filter_complex").replace("{pythonscriptcomplex}", "filter_complex_script")
                .replace("{pythonmerge}", "alphamerge").replace("{pythono}", "overlay").replace("{pythonz}", "zoom")
                .replace("{pythonf}", "fade");
    }

    /** Runs ffmpeg with args and target as output (written under a part_ name, then moved); skips existing. */
    private static void ffmpeg(File target, String... args) throws IOException {
        if (target.isFile()) {
            return;
        }
        File part = new File(target.getParentFile(), "part_" + target.getName());
        List<String> cmd = new ArrayList<>();
        cmd.add("/usr/bin/ffmpeg");
        cmd.add("-hide_banner");
        cmd.add("-loglevel");
        cmd.add("error");
        cmd.add("-y");
        Collections.addAll(cmd, args);
        cmd.add(part.getAbsolutePath());
        Process process = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        process.getOutputStream().close();
        String log;
        try (InputStream in = process.getInputStream()) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                b.write(buf, 0, n);
            }
            log = new String(b.toByteArray(), StandardCharsets.UTF_8);
        }
        int rc;
        try {
            rc = process.waitFor();
        } catch (InterruptedException e) {
            process.destroy();
            Thread.currentThread().interrupt();
            throw new IOException("Interrupted making " + target, e);
        }
        if (rc != 0 || !part.isFile()) {
            part.delete();
            throw new IOException("ffmpeg failed (" + rc + ") making " + target + ": " + cmd + "\n" + log);
        }
        Files.move(part.toPath(), target.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
