/*
 * Prepares Android resources and library classes for a Maven build of the app. main is the only
 * entry point, and it runs in a fixed order. First it unpacks each AAR listed in target/aars.txt,
 * copies its classes, and compiles its cleaned res tree. Then it compiles the app's res and pins
 * the ids that the app's Java sources hard-code. Next it links everything in one aapt2 call and
 * patches the generated R. Last it writes a subclassing R for each library package. The static
 * root and target fields are set at the top of main, and every helper that resolves paths depends
 * on them.
 */
import java.io.*;
import java.nio.file.*;
import java.util.*;
import java.util.regex.*;
import java.util.stream.*;
import java.util.zip.*;

/**
 * Build step (run by exec-maven-plugin before compiling): puts the classes of every AAR that Maven
 * resolved on the class paths, links the app's and the libraries' resources with Debian's aapt2 into
 * target/app.apk, keeping every numeric id that the app's id classes name, writes the R classes and
 * tells Robolectric where the linked resources are.
 */
public class Resources {
    /**
     * Passed to aapt2 link with -I, so framework attrs and styles resolve against this APK.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * Maps the type byte of an id (bits 16 to 23) to the aapt2 type name. Ids whose type byte is
     * absent here are not pinned.
     */
    static final Map<Integer, String> TYPES = Map.ofEntries(Map.entry(0x01, "anim"), Map.entry(0x02, "animator"),
            Map.entry(0x04, "attr"), Map.entry(0x06, "color"), Map.entry(0x07, "dimen"), Map.entry(0x08, "drawable"),
            Map.entry(0x09, "id"), Map.entry(0x0c, "layout"), Map.entry(0x0d, "menu"), Map.entry(0x0e, "mipmap"),
            Map.entry(0x11, "string"), Map.entry(0x12, "style"));
    /**
     * Matches an int field whose value is a package 0x7f id, written either in hex or as ten
     * decimal digits starting with 21. The optional modifier prefix also lets bare "name = value;"
     * lines match.
     */
    static final Pattern FIELD = Pattern.compile("(?:public\\s+static\\s+int\\s+)?(\\w+)\\s*=\\s*(0[xX]7[fF][0-9a-fA-F]{6}|21\\d{8})\\s*;");
    /**
     * Captures an int[] field's name and the raw text between its braces.
     */
    static final Pattern ARRAY = Pattern.compile("public\\s+static\\s+int\\[\\]\\s+(\\w+)\\s*=\\s*\\{([^}]*)\\}");
    /**
     * The lazy first group splits the field name at its first underscore. For example,
     * MyView_color = 2 gives styleable MyView, attr color and index 2. A field without "= n"
     * leaves group 3 null.
     */
    static final Pattern INDEX = Pattern.compile("public\\s+static\\s+int\\s+(\\w+?)_(\\w+)\\s*(?:=\\s*(\\d+))?\\s*;");

    /**
     * Set once at the start of main and then read by stableIds and by the path arguments of every
     * step.
     */
    static Path root, target;

    public static void main(String[] args) throws Exception {
        root = Paths.get(args[0]).toAbsolutePath();
        target = root.resolve("target");
        String pkg = manifestPackage(Files.readString(root.resolve("src/main/AndroidManifest.xml")));
        // Each line is split on a colon or on a literal backslash-n pair, so a colon-joined class
        // path and an escaped multi-line list both work. Only entries ending in .aar are kept, in
        // file order.
        List<Path> aars = Files.readAllLines(target.resolve("aars.txt")).stream().flatMap(l -> Arrays.stream(l.split("\\\\n|:")))
                .map(String::trim).filter(s -> s.endsWith(".aar")).map(Paths::get).collect(Collectors.toList());
        Path work = Files.createDirectories(target.resolve("aar"));
        List<String> overlays = new ArrayList<>();
        Set<String> libPackages = new TreeSet<>();
        Path assets = Files.createDirectories(target.resolve("assets"));
        copyTree(root.resolve("src/main/assets"), assets);
        for (Path aar : aars) {
            String name = aar.getFileName().toString().replace(".aar", "");
            Path dir = work.resolve(name);
            Path stamp = dir.resolve(".done");
            boolean test = aar.toString().contains("/androidx/test/");
            Path classes = Files.createDirectories(target.resolve(test ? "test-classes" : "classes"));
            // Re-extracts when either the per-AAR stamp or the marker inside the classes directory
            // is missing. This means an emptied classes directory forces a redo even though
            // target/aar still holds the stamp.
            if (!Files.exists(stamp) || !Files.exists(classes.resolve(".aar-" + name))) {
                unzip(aar, dir);
                unzipClasses(dir.resolve("classes.jar"), classes);
                Path libs = dir.resolve("libs");
                if (Files.isDirectory(libs)) {
                    try (Stream<Path> s = Files.list(libs)) {
                        for (Path jar : s.filter(p -> p.toString().endsWith(".jar")).collect(Collectors.toList())) unzipClasses(jar, classes);
                    }
                }
                Path res = dir.resolve("res");
                if (Files.isDirectory(res)) {
                    Path fixed = dir.resolve("res-fixed");
                    fixResources(res, fixed);
                    // No res-fixed directory is checked for because fixResources may skip every
                    // file. In that case no res.zip is produced and the AAR adds no overlay.
                    if (Files.isDirectory(fixed)) run("aapt2", "compile", "--dir", fixed.toString(), "-o", dir.resolve("res.zip").toString());
                }
                // Both markers are written only after every step above succeeds. A failure part
                // way through therefore leaves them absent, and the next run redoes this AAR.
                Files.writeString(classes.resolve(".aar-" + name), "");
                Files.writeString(stamp, "");
            }
            // Runs for every AAR, cached or not. The app's assets were copied first, so an AAR
            // asset at the same path replaces the app's one.
            copyTree(dir.resolve("assets"), assets);
            if (Files.exists(dir.resolve("res.zip"))) overlays.add(dir.resolve("res.zip").toString());
            if (!test) libPackages.add(manifestPackage(Files.readString(dir.resolve("AndroidManifest.xml"))));
        }
        // Drops the app's own package so that no library R is written over the app's R.
        libPackages.remove(pkg);

        Path appRes = target.resolve("app-res.zip");
        Files.deleteIfExists(appRes);
        // Compiles the app's res separately so it can be passed last to link.
        run("aapt2", "compile", "--dir", root.resolve("src/main/res").toString(), "-o", appRes.toString());

        Path stable = target.resolve("stable-ids.txt");
        Files.write(stable, stableIds(pkg));
        Path gen = target.resolve("generated-sources/r");
        // Cleared so that an R from a library no longer resolved does not linger in the generated
        // sources.
        deleteTree(gen);
        Files.createDirectories(gen);
        List<String> link = new ArrayList<>(List.of("aapt2", "link", "-o", target.resolve("app.apk").toString(),
                "-I", FRAMEWORK, "--manifest", root.resolve("src/main/AndroidManifest.xml").toString(),
                "--stable-ids", stable.toString(), "--java", gen.toString(), "--auto-add-overlay", "--no-version-vectors",
                "-A", assets.toString()));
        // Overlays keep aars.txt order. The app's res is added after them, so under aapt2's
        // overlay rule its values override every library's.
        for (String o : overlays) { link.add("-R"); link.add(o); }
        link.add("-R");
        link.add(appRes.toString());
        run(link.toArray(new String[0]));

        // Library code reads its own package's R: one small R a package, whose classes extend the app's.
        Path appR = gen.resolve(pkg.replace('.', '/')).resolve("R.java");
        // Non-final inner classes are required because each library R below extends them.
        String r = frameworkAttr(Files.readString(appR), "ColorStateListItem", "android_lStar", 0x01010647)
                .replace("public static final class", "public static class");
        Files.writeString(appR, r);
        // Collects the inner class names (attr, id, layout and so on) that the app's R actually
        // declares.
        Matcher m = Pattern.compile("public static class (\\w+)").matcher(r);
        List<String> kinds = new ArrayList<>();
        while (m.find()) kinds.add(m.group(1));
        for (String lib : libPackages) {
            StringBuilder sb = new StringBuilder("package " + lib + ";\n\npublic final class R {\n");
            // Static fields are inherited, so library code reading, for example, lib.R.id.x gets
            // the same int as the app's R.id.x.
            for (String k : kinds) sb.append("  public static class ").append(k).append(" extends ").append(pkg).append(".R.").append(k).append(" {}\n");
            sb.append("}\n");
            Path f = gen.resolve(lib.replace('.', '/')).resolve("R.java");
            Files.createDirectories(f.getParent());
            Files.writeString(f, sb.toString());
        }
        Path config = Files.createDirectories(target.resolve("test-classes/com/android/tools")).resolve("test_config.properties");
        // The test config points at the linked APK, which holds both the app's and the libraries'
        // resources.
        Files.writeString(config, "android_resource_apk=" + target.resolve("app.apk") + "\n");
    }

    /**
     * Puts back a framework attr that the API 29 framework lacks (and fixResources dropped) into a
     * styleable: the running framework has it, and library code reads its index.
     */
    static String frameworkAttr(String r, String styleable, String field, int attr) {
        // Matches aapt2's compact output "int[] Name={...}" with no spaces. If the styleable is
        // absent, r is returned unchanged.
        Matcher m = Pattern.compile("(int\\[\\] " + styleable + "=\\{)([^}]*)(\\})").matcher(r);
        if (!m.find()) return r;
        List<Integer> old = new ArrayList<>();
        // Each entry is parsed as hex after dropping its 0x prefix.
        for (String v : m.group(2).split(",")) old.add(Integer.parseUnsignedInt(v.trim().substring(2), 16));
        List<Integer> now = new ArrayList<>(old);
        now.add(attr);
        // Sorts unsigned to match the order of the values in the array.
        now.sort(Integer::compareUnsigned);
        String array = now.stream().map(v -> String.format("0x%08x", v)).collect(Collectors.joining(", "));
        r = r.substring(0, m.start(2)) + "\n      " + array + "\n    " + r.substring(m.end(2));
        Matcher f = Pattern.compile("(int " + styleable + "_(\\w+)=)(\\d+);").matcher(r);
        StringBuilder sb = new StringBuilder();
        while (f.find()) f.appendReplacement(sb, f.group(1) + now.indexOf(old.get(Integer.parseInt(f.group(3)))) + ";");
        f.appendTail(sb);
        // Inserts the new index field just before the _android_color field. Its value is the
        // position of attr in the sorted list.
        return sb.toString().replace("int " + styleable + "_android_color=", "int " + styleable + "_" + field + "=" + now.indexOf(attr) + ";\n    public static final int " + styleable + "_android_color=");
    }

    /** The pinned ids: every field of the id classes, typed by its value's type byte. */
    static List<String> stableIds(String pkg) throws IOException {
        Map<String, Integer> ids = new TreeMap<>();
        Map<Integer, String> byValue = new HashMap<>();
        List<Path> files;
        // Sorted paths make the "first kept" choice in pin the same on every run.
        try (Stream<Path> s = Files.walk(root.resolve("src/main/java"))) {
            files = s.filter(p -> p.toString().endsWith(".java")).sorted().collect(Collectors.toList());
        }
        for (Path f : files) {
            String text = Files.readString(f);
            Matcher m = FIELD.matcher(text);
            while (m.find()) {
                String v = m.group(2);
                // A hex value goes through parseLong and is then cast. A decimal value must fit in
                // an int for parseInt.
                int value = v.startsWith("0") ? (int) Long.parseLong(v.substring(2), 16) : Integer.parseInt(v);
                // For example, 0x7f0c0003 has type byte 0x0c, which gives the key layout/<field
                // name>.
                String type = TYPES.get((value >> 16) & 0xff);
                // Also drops decimal matches outside package 0x7f. For example, 2100000000 has top
                // byte 0x7d.
                if (type == null || (value >>> 24) != 0x7f) continue;
                pin(ids, byValue, type + "/" + resourceName(type, m.group(1)), value, f);
            }
            Matcher a = ARRAY.matcher(text);
            while (a.find()) {
                String styleable = a.group(1);
                // Array entries must be plain decimal ints because they are read with
                // Integer.parseInt.
                String[] values = a.group(2).split(",");
                // Rescans the whole file for each array, keeping only fields whose prefix before
                // the first underscore equals the array's name.
                Matcher i = INDEX.matcher(text);
                while (i.find()) {
                    if (!i.group(1).equals(styleable)) continue;
                    int index = i.group(3) == null ? 0 : Integer.parseInt(i.group(3));
                    pin(ids, byValue, "attr/" + i.group(2), Integer.parseInt(values[index].trim()), f);
                }
            }
        }
        List<String> lines = new ArrayList<>();
        // The TreeMap gives lines sorted by key, each in the form pkg:type/name = 0x hex value.
        ids.forEach((k, v) -> lines.add(pkg + ":" + k + " = 0x" + Integer.toHexString(v)));
        return lines;
    }

    /**
     * Keeps the first mapping in both directions, both name to value and value to name. A later
     * conflicting entry is only reported on stderr, while an exact repeat is stored again
     * unchanged.
     */
    static void pin(Map<String, Integer> ids, Map<Integer, String> byValue, String key, int value, Path f) {
        Integer old = ids.get(key);
        String other = byValue.get(value);
        if (old != null && old != value) System.err.println("ids: " + key + " is " + old + " and " + value + " (" + f.getFileName() + "), first kept");
        else if (other != null && !other.equals(key)) System.err.println("ids: " + value + " is " + other + " and " + key + ", first kept");
        else {
            ids.put(key, value);
            byValue.put(value, key);
        }
    }

    /** A style field stands for a dotted name (Theme_AppCompat_Light is Theme.AppCompat.Light). */
    static String resourceName(String type, String field) {
        // Only underscores between two word characters are replaced, so a leading underscore
        // stays. Non-style names are returned as written.
        return type.equals("style") ? field.replaceAll("(?<=\\w)_(?=\\w)", ".") : field;
    }

    static String manifestPackage(String manifest) {
        // Takes the first package attribute in the text. A manifest without one stops the build.
        Matcher m = Pattern.compile("package=\"([^\"]+)\"").matcher(manifest);
        if (!m.find()) throw new IllegalStateException("no package in manifest");
        return m.group(1);
    }

    /** What aapt2 2.19 and the API 29 framework can't read: -v30+ folders, android:lStar, macros. */
    static void fixResources(Path res, Path fixed) throws IOException {
        // Starts from an empty output so that files skipped on this run are not left over from an
        // earlier one.
        deleteTree(fixed);
        Map<String, String> macros = new HashMap<>();
        Pattern macro = Pattern.compile("<macro name=\"([^\"]+)\">([^<]*)</macro>\\s*");
        List<Path> all;
        try (Stream<Path> s = Files.walk(res)) {
            all = s.filter(Files::isRegularFile).collect(Collectors.toList());
        }
        // Macros are gathered from every XML file, including versioned folders skipped below,
        // before any file is rewritten.
        for (Path p : all) {
            if (!p.toString().endsWith(".xml")) continue;
            Matcher m = macro.matcher(Files.readString(p));
            while (m.find()) macros.put(m.group(1), m.group(2).trim());
        }
        Pattern version = Pattern.compile("-v(\\d+)(-|$)");
        for (Path p : all) {
            Path rel = res.relativize(p);
            Matcher v = version.matcher(rel.getName(0).toString());
            // For example, values-v31 and drawable-night-v30 are skipped, while values-v29 and
            // folders with no -vN qualifier are kept.
            if (v.find() && Integer.parseInt(v.group(1)) > 29) continue;
            Path out = fixed.resolve(rel);
            Files.createDirectories(out.getParent());
            if (!p.toString().endsWith(".xml")) {
                Files.copy(p, out);
                continue;
            }
            // Removes the macro definitions themselves, since their values are inlined below.
            String text = macro.matcher(Files.readString(p)).replaceAll("");
            text = text.replaceAll("\\s+android:lStar=\"[^\"]*\"", "")
                    .replaceAll("<item name=\"android:lStar\">[^<]*</item>", "")
                    .replaceAll("<attr name=\"android:lStar\"\\s*/>", "");
            // Up to 10 passes let macros that refer to other macros resolve. An unknown name is
            // left as written, which ends the loop after 10 passes at most.
            for (int i = 0; i < 10 && text.contains("@macro/"); i++) {
                Matcher m = Pattern.compile("@macro/([\\w.]+)").matcher(text);
                StringBuilder sb = new StringBuilder();
                while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group())));
                m.appendTail(sb);
                text = sb.toString();
            }
            Files.writeString(out, text);
        }
    }

    static void run(String... cmd) throws IOException, InterruptedException {
        // inheritIO sends aapt2's output to the build log. A non-zero exit stops the build, and
        // the error includes the full command.
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        if (p.waitFor() != 0) throw new IllegalStateException("failed: " + String.join(" ", cmd));
    }

    static void unzip(Path zip, Path dir) throws IOException {
        // Clears the directory so that each extraction starts from the archive alone.
        deleteTree(dir);
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(zip))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                Path out = dir.resolve(e.getName()).normalize();
                // Skips entries whose normalised path would fall outside the directory.
                if (!out.startsWith(dir)) continue;
                if (e.isDirectory()) Files.createDirectories(out);
                else {
                    Files.createDirectories(out.getParent());
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
    }

    static void unzipClasses(Path jar, Path classes) throws IOException {
        // An AAR without classes.jar adds nothing here.
        if (!Files.exists(jar)) return;
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                // META-INF is left out so that many jars unpacked into one directory do not mix
                // their manifests. Class files with the same path are overwritten by the later
                // jar.
                if (e.isDirectory() || e.getName().startsWith("META-INF/")) continue;
                Path out = classes.resolve(e.getName()).normalize();
                if (!out.startsWith(classes)) continue;
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void copyTree(Path from, Path to) throws IOException {
        // A missing source directory is not an error.
        if (!Files.isDirectory(from)) return;
        try (Stream<Path> s = Files.walk(from)) {
            for (Path p : s.filter(Files::isRegularFile).collect(Collectors.toList())) {
                Path out = to.resolve(from.relativize(p));
                Files.createDirectories(out.getParent());
                Files.copy(p, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order visits children before their parents, so each directory is empty when
            // it is deleted.
            for (Path p : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.delete(p);
        }
    }
}
