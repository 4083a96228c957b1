/*
 * Turns the app's resources and those of its AARs into what a JVM build with Robolectric needs,
 * using Debian's aapt 1 and API 29 framework. main sets the shared paths root, build and android
 * and the appPackage, then runs the steps in a fixed order because each feeds the next:
 * extractAars writes the per-AAR stamp that rewriteRes reads, frameworkStub gives aapt its second
 * -I, and aapt writes the R.txt that writeRClasses reads. Each step first checks a stamp, a
 * fingerprint or the bytes it would write, and skips or leaves files untouched when nothing
 * changed, so an unchanged rerun runs no aapt and rewrites no file. A failure prints to stderr and
 * ends the process with exit code 1.
 */
import java.io.*;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step (run by the pom as `java tools/AndroidRes.java --build DIR --android-all JAR --package PKG --r-out DIR`).
 * 1. AAR classes: each AAR's classes.jar and libs/*.jar go into DIR/classes (test AARs into DIR/test-classes).
 * 2. Framework stub: the public resources of SDK 35 (android-all's android.R) that Debian's API 29 framework-res.apk
 *    lacks, at their real ids, in DIR/android/stub/android-stub.apk (a second -I for aapt).
 * 3. Library res copied and rewritten for aapt 1 into DIR/android/res/NAME.
 * 4. aapt package: src/main/res first, then every library's res -> DIR/android/resources.ap_ and R.txt.
 * 5. R classes: the app's R (all symbols) and one slim R per library package, with the final ids.
 * 6. com/android/tools/test_config.properties for Robolectric.
 * aapt errors are printed and written to DIR/android/aapt-errors.txt; the step then fails.
 */
public class AndroidRes {
    /**
     * Debian's API 29 framework apk: the first -I for aapt, the source of the set of names that
     * are already public, and part of the framework stub's stamp.
     */
    static final String FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk";
    /**
     * root is the working directory, build comes from --build and android is build/android; only
     * main sets them, and every later step reads them, so no step may run before main has set
     * them.
     */
    static Path root, build, android;
    static String appPackage;

    /**
     * Reads options as pairs, so ["--build", "target", "--package", "a.b"] gives {--build=target,
     * --package=a.b}; an option given twice keeps its last value, and a trailing option with no
     * value is dropped.
     */
    public static void main(String[] args) throws Exception {
        Map<String, String> o = new HashMap<>();
        for (int i = 0; i + 1 < args.length; i += 2) o.put(args[i], args[i + 1]);
        root = Paths.get("").toAbsolutePath();
        build = Paths.get(o.get("--build")).toAbsolutePath();
        android = build.resolve("android");
        appPackage = o.get("--package");
        Path rOut = Paths.get(o.get("--r-out")).toAbsolutePath();
        // Checked before anything is written, so a missing package leaves the build directory
        // untouched.
        if (!Files.exists(Paths.get(FRAMEWORK)))
            fail(FRAMEWORK + " is missing: install Debian's packages first (apt-get install aapt android-framework-res)");
        Files.createDirectories(android);

        // Sorted by file name, which fixes the order in which jars are unpacked and resource
        // folders are passed to aapt.
        List<Path> mainAars = list(build.resolve("aars/main"), ".aar");
        List<Path> testAars = list(build.resolve("aars/test"), ".aar");
        unpackClasses(mainAars, build.resolve("classes"));
        unpackClasses(testAars, build.resolve("test-classes"));
        // Only main AARs get their resources extracted; test AARs add classes alone.
        Map<String, Path> libs = extractAars(mainAars);

        Path stub = frameworkStub(Paths.get(o.get("--android-all")));
        List<Path> libRes = new ArrayList<>();
        for (Map.Entry<String, Path> e : libs.entrySet()) {
            Path res = e.getValue().resolve("res");
            // AARs with no res folder, or a res folder holding no files, get no -S; the rest
            // follow the alphabetical order of the TreeMap.
            if (Files.isDirectory(res) && hasFiles(res)) libRes.add(rewriteRes(e.getKey(), res));
        }
        // The R classes are regenerated only when aapt ran again or the app's R.java is gone;
        // otherwise the existing ones stay as they are.
        boolean changed = aapt(stub, libRes);
        if (changed || !Files.exists(rOut.resolve(appPackage.replace('.', '/')).resolve("R.java")))
            writeRClasses(libs, rOut);
        writeTestConfig();
    }

    // ---------------------------------------------------------------- 1. AAR classes
    static void unpackClasses(List<Path> aars, Path out) throws IOException {
        // The signature is one "NAME SIZE" line per AAR, e.g. "a.aar 1024\n", so the same AARs in
        // the same order with the same sizes skip the unpacking.
        StringBuilder sig = new StringBuilder();
        for (Path a : aars) sig.append(a.getFileName()).append(' ').append(Files.size(a)).append('\n');
        Path stamp = out.resolve(".aars-unpacked");
        if (Files.exists(stamp) && Files.readString(stamp).equals(sig.toString())) return;
        Files.createDirectories(out);
        for (Path a : aars) {
            try (ZipFile z = new ZipFile(a.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    // Takes classes.jar at the top and any .jar under libs/, at any depth.
                    if (n.equals("classes.jar") || (n.startsWith("libs/") && n.endsWith(".jar")))
                        try (InputStream in = z.getInputStream(e)) { unjar(in, out); }
                }
            }
        }
        // Written only after every jar is unpacked, so an interrupted run unpacks again next time.
        Files.writeString(stamp, sig.toString());
    }

    /**
     * Reads the nested jar straight from the AAR's entry stream, with no temporary file.
     */
    static void unjar(InputStream in, Path out) throws IOException {
        ZipInputStream zin = new ZipInputStream(in);
        for (ZipEntry e; (e = zin.getNextEntry()) != null; ) {
            String n = e.getName();
            // Manifests, module-info, multi-release copies and jar signature files are left out,
            // so the shared folder holds only the classes and resources of the jars.
            if (e.isDirectory() || n.equals("META-INF/MANIFEST.MF") || n.endsWith("module-info.class")
                    || n.startsWith("META-INF/versions/") || n.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
            Path t = out.resolve(n).normalize();
            // An entry whose normalized path leaves out, such as "../x.class", is skipped.
            if (!t.startsWith(out)) continue;
            Files.createDirectories(t.getParent());
            // A file that several jars contain ends up as the copy from the last AAR in sorted
            // order.
            Files.copy(zin, t, StandardCopyOption.REPLACE_EXISTING);
        }
    }

    /** res/, R.txt, AndroidManifest.xml and assets/ of each AAR into DIR/android/aar/NAME. */
    static Map<String, Path> extractAars(List<Path> aars) throws IOException {
        // A TreeMap, so main and writeRClasses walk the libraries by name.
        Map<String, Path> out = new TreeMap<>();
        for (Path a : aars) {
            String name = a.getFileName().toString().replaceFirst("\\.aar$", "");
            Path dir = android.resolve("aar").resolve(name);
            // Listed before the stamp check, so an unchanged AAR still takes part in the later
            // steps.
            out.put(name, dir);
            Path stamp = dir.resolve(".stamp");
            // Size plus modification time, unlike unpackClasses, which uses name and size;
            // rewriteRes builds its own stamp from this string.
            String sig = Files.size(a) + " " + Files.getLastModifiedTime(a);
            if (Files.exists(stamp) && Files.readString(stamp).equals(sig)) continue;
            // Clears the earlier extraction, so files that a new AAR version dropped do not
            // linger.
            deleteTree(dir);
            Files.createDirectories(dir);
            try (ZipFile z = new ZipFile(a.toFile())) {
                for (ZipEntry e : Collections.list(z.entries())) {
                    String n = e.getName();
                    if (e.isDirectory()) continue;
                    if (n.startsWith("res/") || n.startsWith("assets/") || n.equals("R.txt") || n.equals("AndroidManifest.xml")) {
                        Path t = dir.resolve(n).normalize();
                        if (!t.startsWith(dir)) continue;
                        Files.createDirectories(t.getParent());
                        try (InputStream in = z.getInputStream(e)) { Files.copy(in, t, StandardCopyOption.REPLACE_EXISTING); }
                    }
                }
            }
            Files.writeString(stamp, sig);
        }
        return out;
    }

    // ---------------------------------------------------------------- 2. framework stub
    static final String[] STUB_TYPES = {"attr", "id", "style", "string", "dimen", "color", "drawable", "integer", "bool", "array", "fraction"};

    static Path frameworkStub(Path androidAll) throws Exception {
        Path dir = android.resolve("stub");
        Path apk = dir.resolve("android-stub.apk");
        Path stamp = dir.resolve(".stamp");
        // Changes when the android-all path or the size of either jar or apk changes.
        String sig = androidAll + " " + Files.size(androidAll) + " " + Files.size(Paths.get(FRAMEWORK));
        if (Files.exists(apk) && Files.exists(stamp) && Files.readString(stamp).equals(sig)) return apk;
        deleteTree(dir);
        Files.createDirectories(dir.resolve("res/values"));

        Set<String> public29 = new HashSet<>();
        Pattern spec = Pattern.compile("spec resource 0x[0-9a-f]+ android:(\\w+)/(\\S+): flags=0x([0-9a-f]+)");
        // run ignores aapt's exit code, so a dump that yields nothing leaves public29 empty and
        // every SDK 35 resource of the listed types is stubbed.
        for (String line : run(List.of("aapt", "dump", "resources", FRAMEWORK), null).split("\n")) {
            Matcher m = spec.matcher(line);
            // Keeps only resources whose spec flags carry the public bit, as "type/name", e.g.
            // "attr/textSize".
            if (m.find() && (Long.parseLong(m.group(3), 16) & 0x40000000L) != 0) public29.add(m.group(1) + "/" + m.group(2));
        }
        StringBuilder values = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        StringBuilder pub = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        int count = 0;
        // With the platform loader as parent, android.R comes from android-all and not from the
        // tool's own classpath.
        try (URLClassLoader cl = new URLClassLoader(new URL[]{androidAll.toUri().toURL()}, ClassLoader.getPlatformClassLoader())) {
            for (String type : STUB_TYPES) {
                Class<?> c;
                // A resource type that android-all has no R class for is skipped.
                try { c = Class.forName("android.R$" + type, true, cl); } catch (ClassNotFoundException e) { continue; }
                Map<String, Integer> ids = new TreeMap<>();
                Map<Integer, Integer> typeBytes = new HashMap<>();
                for (java.lang.reflect.Field f : c.getFields()) {
                    if (f.getType() != int.class || !java.lang.reflect.Modifier.isStatic(f.getModifiers())) continue;
                    int id = f.getInt(null);
                    // R.style turns dots into underscores, so Theme_Material becomes the style
                    // name Theme.Material again.
                    String name = type.equals("style") ? f.getName().replace('_', '.') : f.getName();
                    ids.put(name, id);
                    // Counts how many ids use each type byte (bits 16 to 23 of the id).
                    typeBytes.merge((id >> 16) & 0xff, 1, Integer::sum);
                }
                // The most frequent type byte of the class counts as that type's own; a class with
                // no int fields gives 0.
                int typeByte = typeBytes.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(0);
                for (Map.Entry<String, Integer> e : ids.entrySet()) {
                    String name = e.getKey();
                    int id = e.getValue();
                    // Skips names that API 29 already makes public, ids whose type byte differs
                    // from the class's usual one, and ids outside package 0x01, so only ids that
                    // fit the framework's table go into the stub.
                    if (public29.contains(type + "/" + name) || ((id >> 16) & 0xff) != typeByte || (id >>> 24) != 1) continue;
                    values.append("  ").append(stubValue(type, name)).append('\n');
                    // public.xml pins each stub resource to its exact SDK 35 id, e.g.
                    // id="0x0101000f".
                    pub.append(String.format("  <public type=\"%s\" name=\"%s\" id=\"0x%08x\"/>%n", type, name, id));
                    count++;
                }
            }
        }
        values.append("</resources>\n");
        pub.append("</resources>\n");
        Files.writeString(dir.resolve("res/values/stub.xml"), values);
        Files.writeString(dir.resolve("res/values/public.xml"), pub);
        Files.writeString(dir.resolve("AndroidManifest.xml"),
                "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"android\"/>\n");
        // -x lets aapt build a package with the framework's package id 0x01 instead of an app id.
        Result r = exec(List.of("aapt", "package", "-f", "-x", "-M", dir.resolve("AndroidManifest.xml").toString(),
                "-S", dir.resolve("res").toString(), "-F", apk.toString()));
        // Fails before the stamp is written, so the next run tries again.
        if (r.code != 0) fail("framework stub: aapt failed\n" + r.out);
        Files.writeString(stamp, sig);
        System.out.println("[android-res] framework stub: " + count + " SDK 35 resources missing from API 29");
        return apk;
    }

    /**
     * Gives each stub resource a placeholder value, since only its name, type and id matter to
     * aapt; an attr allows every format so that any value a library sets for it passes.
     */
    static String stubValue(String type, String name) {
        switch (type) {
            case "attr": return "<attr name=\"" + name + "\" format=\"reference|string|color|dimension|boolean|integer|float|fraction\"/>";
            case "id": return "<item type=\"id\" name=\"" + name + "\"/>";
            case "style": return "<style name=\"" + name + "\" parent=\"\"/>";
            case "string": return "<string name=\"" + name + "\">" + name + "</string>";
            case "dimen": return "<dimen name=\"" + name + "\">0dp</dimen>";
            case "color": return "<color name=\"" + name + "\">#ff000000</color>";
            case "drawable": return "<drawable name=\"" + name + "\">#00000000</drawable>";
            case "integer": return "<integer name=\"" + name + "\">0</integer>";
            case "bool": return "<bool name=\"" + name + "\">false</bool>";
            case "array": return "<array name=\"" + name + "\"/>";
            case "fraction": return "<item type=\"fraction\" name=\"" + name + "\">100%</item>";
            // Only names from STUB_TYPES reach this switch.
            default: throw new IllegalArgumentException(type);
        }
    }

    // ---------------------------------------------------------------- 3. library res for aapt 1
    static final Pattern MACRO = Pattern.compile("<macro\\s+name=\"([^\"]+)\"\\s*>(.*?)</macro>\\s*", Pattern.DOTALL);
    static final Pattern MACRO_REF = Pattern.compile("@macro/([A-Za-z0-9_.]+)");
    static final Pattern ID_TAG = Pattern.compile("<id\\s+name=\"([^\"]+)\"\\s*(/>|>\\s*</id>)");
    static final Pattern PERCENT_DIMEN = Pattern.compile("<dimen\\s+name=\"([^\"]+)\"\\s*>\\s*(-?[0-9.]+%)\\s*</dimen>");
    static final Pattern ANDROID_ATTR_FORMAT = Pattern.compile("(<attr\\s+name=\"android:[^\"]+\")\\s+format=\"[^\"]*\"");
    static final Pattern ANDROID_ATTR_FORMAT_FIRST = Pattern.compile("<attr\\s+format=\"[^\"]*\"\\s+(name=\"android:[^\"]+\")");
    static final Pattern NEW_ID = Pattern.compile("@\\+id/([A-Za-z0-9_.]+)");
    static final Pattern DECLARED_ID = Pattern.compile("<item\\s+(?:type=\"id\"\\s+name=\"([^\"]+)\"|name=\"([^\"]+)\"\\s+type=\"id\")");

    static Path rewriteRes(String name, Path res) throws IOException {
        Path out = android.resolve("res").resolve(name);
        // The stamp sits beside the output folder, in android/res/.NAME.stamp, so deleteTree(out)
        // leaves it alone.
        Path stamp = out.resolve("../." + name + ".stamp").normalize();
        // Ties the rewrite to the AAR's extraction stamp, so a re-extracted AAR or a changed
        // suffix redoes the rewrite; that stamp must already exist, which extractAars ensures.
        String sig = Files.readString(res.getParent().resolve(".stamp")) + " v5";
        if (Files.isDirectory(out) && Files.exists(stamp) && Files.readString(stamp).equals(sig)) return out;
        deleteTree(out);
        List<Path> files;
        // Sorted, so files are handled and ids collected in a stable order.
        try (Stream<Path> s = Files.walk(res)) { files = s.filter(Files::isRegularFile).sorted().toList(); }
        Map<String, String> macros = new HashMap<>();
        Map<Path, String> texts = new LinkedHashMap<>();
        // First pass over all XML: macros are collected from every values folder before any file
        // is rewritten, since a layout may use a macro defined in another file; a name defined
        // twice keeps the later definition.
        for (Path f : files) {
            if (!f.toString().endsWith(".xml")) continue;
            String t = Files.readString(f, StandardCharsets.UTF_8);
            if (f.getParent().getFileName().toString().startsWith("values")) {
                Matcher m = MACRO.matcher(t);
                while (m.find()) macros.put(m.group(1), m.group(2).trim());
                // Macro definitions are removed from the values files, leaving only their inlined
                // uses.
                t = MACRO.matcher(t).replaceAll("");
            }
            texts.put(f, t);
        }
        Set<String> newIds = new TreeSet<>(), declaredIds = new HashSet<>();
        for (Path f : files) {
            Path t = out.resolve(res.relativize(f).toString());
            Files.createDirectories(t.getParent());
            String text = texts.get(f);
            // Files with no text entry (non-XML, such as PNGs) are copied unchanged.
            if (text == null) { Files.copy(f, t); continue; }
            text = inlineMacros(text, macros);
            if (f.getParent().getFileName().toString().startsWith("values")) {
                // aapt 1 takes &lt;item type="id" name="x"/&gt; where libraries write &lt;id
                // name="x"/&gt;.
                text = ID_TAG.matcher(text).replaceAll("<item type=\"id\" name=\"$1\"/>");
                // A percent dimen such as &lt;dimen name="w"&gt;50%&lt;/dimen&gt; becomes &lt;item
                // type="dimen" format="fraction" name="w"&gt;50%&lt;/item&gt;.
                text = PERCENT_DIMEN.matcher(text).replaceAll("<item type=\"dimen\" format=\"fraction\" name=\"$1\">$2</item>");
                // Drops the format of a redeclared framework attribute, so &lt;attr
                // name="android:textSize" format="dimension"/&gt; becomes &lt;attr
                // name="android:textSize"/&gt;; the next line handles format written before name.
                text = ANDROID_ATTR_FORMAT.matcher(text).replaceAll("$1");
                text = ANDROID_ATTR_FORMAT_FIRST.matcher(text).replaceAll("<attr $1");
                // Records ids that the values files declare, so they are not declared a second
                // time below.
                Matcher d = DECLARED_ID.matcher(text);
                while (d.find()) declaredIds.add(d.group(1) != null ? d.group(1) : d.group(2));
            }
            // Collects every @+id/x in any XML file of the library, layouts included.
            Matcher m = NEW_ID.matcher(text);
            while (m.find()) newIds.add(m.group(1));
            Files.writeString(t, text, StandardCharsets.UTF_8);
            // Runs after the file is written, because extractInline parses it again from disk.
            if (text.contains("aapt:attr")) extractInline(t);
        }
        // Only ids created with @+id and not declared anywhere go into the generated values file.
        newIds.removeAll(declaredIds);
        if (!newIds.isEmpty()) {
            StringBuilder ids = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
            for (String id : newIds) ids.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
            ids.append("</resources>\n");
            Files.createDirectories(out.resolve("values"));
            Files.writeString(out.resolve("values/zz_aapt1_ids.xml"), ids);
        }
        // Written last, so a failed rewrite is redone on the next run.
        Files.writeString(stamp, sig);
        return out;
    }

    static final String AAPT_NS = "http://schemas.android.com/aapt";
    static final String XMLNS = "http://www.w3.org/2000/xmlns/";

    /** aapt 2's inline resources (&lt;aapt:attr name="android:x"&gt;&lt;child/&gt;&lt;/aapt:attr&gt;): each child becomes a file
     *  of its own beside the parent (NAME__N.xml), referenced from the parent's attribute, as aapt 2 does. */
    static void extractInline(Path file) throws IOException {
        try {
            javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
            f.setNamespaceAware(true);
            org.w3c.dom.Document doc = f.newDocumentBuilder().parse(file.toFile());
            org.w3c.dom.Element root = doc.getDocumentElement();
            String base = file.getFileName().toString().replaceFirst("\\.xml$", "");
            // The resource type is the folder name before its first dash, so drawable-v24 gives
            // drawable and a reference such as @drawable/icon__0.
            String type = file.getParent().getFileName().toString().split("-")[0];
            int n = 0;
            // Queries the document again each round and takes the first aapt:attr left, since the
            // previous round removed one; n numbers the new files 0, 1, 2 and so on.
            for (org.w3c.dom.NodeList l; (l = doc.getElementsByTagNameNS(AAPT_NS, "attr")).getLength() > 0; n++) {
                org.w3c.dom.Element attr = (org.w3c.dom.Element) l.item(0);
                org.w3c.dom.Element parent = (org.w3c.dom.Element) attr.getParentNode();
                org.w3c.dom.Element child = null;
                for (org.w3c.dom.Node c = attr.getFirstChild(); c != null; c = c.getNextSibling())
                    if (c instanceof org.w3c.dom.Element e) { child = e; break; }
                String name = base + "__" + n;
                String attrName = attr.getAttribute("name");
                // android: names get the Android namespace, other prefixes are looked up in scope,
                // and an unprefixed name gets none.
                String ns = attrName.startsWith("android:") ? "http://schemas.android.com/apk/res/android"
                        : attrName.contains(":") ? attr.lookupNamespaceURI(attrName.substring(0, attrName.indexOf(':'))) : null;
                parent.setAttributeNS(ns, attrName, "@" + type + "/" + name);
                parent.removeChild(attr);
                // An aapt:attr with no element child still sets the reference on the parent, but
                // no file is written for it.
                if (child == null) continue;
                org.w3c.dom.Document out = f.newDocumentBuilder().newDocument();
                org.w3c.dom.Element copy = (org.w3c.dom.Element) out.importNode(child, true);
                out.appendChild(copy);
                // Copies the root's xmlns declarations onto the new root, so prefixes used inside
                // the child resolve in the file it is saved to.
                org.w3c.dom.NamedNodeMap attrs = root.getAttributes();
                for (int i = 0; i < attrs.getLength(); i++) {
                    org.w3c.dom.Node a = attrs.item(i);
                    if (XMLNS.equals(a.getNamespaceURI()) && !copy.hasAttribute(a.getNodeName()))
                        copy.setAttributeNS(XMLNS, a.getNodeName(), a.getNodeValue());
                }
                writeXml(out, file.resolveSibling(name + ".xml"));
                // Handles aapt:attr nested inside the extracted child, so icon__0 may give
                // icon__0__0.
                extractInline(file.resolveSibling(name + ".xml"));
            }
            writeXml(doc, file);
        } catch (javax.xml.parsers.ParserConfigurationException | org.xml.sax.SAXException | javax.xml.transform.TransformerException e) {
            // Wraps parser and transformer errors as IOException naming the file.
            throw new IOException(file + ": " + e, e);
        }
    }

    static void writeXml(org.w3c.dom.Document doc, Path file) throws javax.xml.transform.TransformerException {
        javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
        t.setOutputProperty(javax.xml.transform.OutputKeys.ENCODING, "utf-8");
        t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(file.toFile()));
    }

    static String inlineMacros(String text, Map<String, String> macros) {
        // Up to ten rounds, so a macro whose value uses another macro is resolved too; an unknown
        // name stays as written, the text keeps "@macro/", and all ten rounds run before giving
        // up.
        for (int depth = 0; depth < 10 && text.contains("@macro/"); depth++) {
            Matcher m = MACRO_REF.matcher(text);
            StringBuilder sb = new StringBuilder();
            while (m.find()) m.appendReplacement(sb, Matcher.quoteReplacement(macros.getOrDefault(m.group(1), m.group(0))));
            m.appendTail(sb);
            text = sb.toString();
        }
        return text;
    }

    // ---------------------------------------------------------------- 4. aapt
    static boolean aapt(Path stub, List<Path> libRes) throws Exception {
        Path manifest = root.resolve("src/main/AndroidManifest.xml");
        Path appRes = root.resolve("src/main/res");
        Path assets = root.resolve("src/main/assets");
        Path apk = android.resolve("resources.ap_");
        Path errors = android.resolve("aapt-errors.txt");
        // -m puts R.java into package folders under aapt-gen, and --output-text-symbols writes
        // R.txt into the android folder for writeRClasses.
        List<String> cmd = new ArrayList<>(List.of("aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-crunch",
                "-J", android.resolve("aapt-gen").toString(), "-M", manifest.toString(),
                "-I", FRAMEWORK, "-I", stub.toString(), "--output-text-symbols", android.toString(),
                "-F", apk.toString()));
        // App res comes first, then each library in name order, then the overlay of app ids.
        if (Files.isDirectory(appRes)) { cmd.add("-S"); cmd.add(appRes.toString()); }
        for (Path p : libRes) { cmd.add("-S"); cmd.add(p.toString()); }
        Path appIds = appIds(appRes);
        if (appIds != null) { cmd.add("-S"); cmd.add(appIds.toString()); }
        if (Files.isDirectory(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }

        // skip when nothing that aapt reads has changed
        List<Path> inputs = new ArrayList<>(List.of(manifest, appRes, assets, stub));
        inputs.addAll(libRes);
        // Covers the whole command plus the path, size and time of every file under the inputs, so
        // a change of option, library list or any resource file forces a new run.
        String fp = fingerprint(cmd, inputs.toArray(new Path[0]));
        Path fpFile = android.resolve(".aapt-inputs");
        // Also requires the outputs to exist, so deleting resources.ap_ or R.txt forces a run even
        // with a matching fingerprint.
        if (Files.exists(apk) && Files.exists(android.resolve("R.txt")) && Files.exists(fpFile)
                && Files.readString(fpFile).equals(fp)) return false;
        // Removed before running, so a run that fails leaves no fingerprint that could match
        // later.
        Files.deleteIfExists(fpFile);
        // Checked after the fingerprint, which hashes a missing manifest as "missing PATH" instead
        // of failing.
        if (!Files.exists(manifest)) fail("src/main/AndroidManifest.xml is missing");
        Files.createDirectories(android.resolve("aapt-gen"));
        Result r = exec(cmd);
        Files.writeString(android.resolve("aapt.log"), String.join(" ", cmd) + "\n" + r.out);
        List<String> errs = new ArrayList<>();
        for (String line : r.out.split("\n")) {
            // aapt's error lines have no single form, so several markers are matched; paths are
            // shortened by relative.
            if (line.contains("ERROR") || line.contains("error:") || line.contains(": error")
                    || line.startsWith("aapt: ") || line.contains("No resource found")) errs.add(relative(line));
        }
        if (r.code != 0) {
            // A failure with no recognisable line still leaves a message pointing at aapt.log.
            if (errs.isEmpty()) errs.add("aapt exited with code " + r.code + " (see " + android.resolve("aapt.log") + ")");
            Files.write(errors, errs);
            System.err.println("[android-res] aapt failed; errors (also in " + errors + "):");
            for (String e : errs) System.err.println(e);
            System.exit(1);
        }
        // An empty file after success, so an older error list does not remain.
        Files.write(errors, List.of());
        Files.writeString(fpFile, fp);
        // true tells main that R.txt is new and the R classes must be rewritten.
        return true;
    }

    static final Pattern APP_ID = Pattern.compile("@\\+?id/([A-Za-z0-9_.]+)");

    /** aapt 1 fails on a forward @id/x: every id that the app's res names is declared in an overlay of its own. */
    static Path appIds(Path appRes) throws IOException {
        if (!Files.isDirectory(appRes)) return null;
        Set<String> ids = new TreeSet<>();
        List<Path> files;
        try (Stream<Path> s = Files.walk(appRes)) { files = s.filter(f -> f.toString().endsWith(".xml")).sorted().toList(); }
        for (Path f : files) {
            Matcher m = APP_ID.matcher(Files.readString(f, StandardCharsets.UTF_8));
            while (m.find()) ids.add(m.group(1));
        }
        Path dir = android.resolve("app-ids");
        Path f = dir.resolve("values/zz_aapt1_ids.xml");
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        for (String id : ids) sb.append("  <item type=\"id\" name=\"").append(id).append("\"/>\n");
        sb.append("</resources>\n");
        byte[] b = sb.toString().getBytes(StandardCharsets.UTF_8);
        // Written only when the bytes differ, so its time stays the same and aapt's fingerprint
        // can still match.
        if (!(Files.exists(f) && Arrays.equals(Files.readAllBytes(f), b))) {
            Files.createDirectories(f.getParent());
            Files.write(f, b);
        }
        // Returned even when no ids are found; the overlay then holds an empty resources element.
        return dir;
    }

    /**
     * Shortens paths for the error list, e.g. "/work/app/src/main/res/layout/a.xml:3: error"
     * becomes "src/main/res/layout/a.xml:3: error", and library copies become "&lt;lib
     * res&gt;/NAME/...".
     */
    static String relative(String line) {
        String r = root.toString() + "/";
        line = line.replace(r, "");
        return line.replace(android.toString() + "/res/", "<lib res>/");
    }

    static String fingerprint(List<String> cmd, Path... inputs) throws Exception {
        MessageDigest md = MessageDigest.getInstance("SHA-256");
        md.update(String.join(" ", cmd).getBytes(StandardCharsets.UTF_8));
        for (Path in : inputs) {
            if (!Files.exists(in)) { md.update(("missing " + in).getBytes()); continue; }
            List<Path> all;
            // Sorted, so the walk order does not change the hash; file contents are not hashed,
            // only path, size and time.
            try (Stream<Path> s = Files.walk(in)) { all = s.filter(Files::isRegularFile).sorted().toList(); }
            for (Path f : all)
                md.update((f + " " + Files.size(f) + " " + Files.getLastModifiedTime(f).toMillis() + "\n").getBytes(StandardCharsets.UTF_8));
        }
        return HexFormat.of().formatHex(md.digest());
    }

    // ---------------------------------------------------------------- 5. R classes
    static final class Sym { String javaType, type, name, value; }

    /**
     * R.txt lines look like "int id title 0x7f0a0001"; the split limit of 4 keeps an int[] value
     * such as "{ 0x7f010001, 0x7f010002 }" whole in the last field, and lines with fewer fields
     * are skipped.
     */
    static List<Sym> readRTxt(Path f) throws IOException {
        List<Sym> out = new ArrayList<>();
        for (String line : Files.readAllLines(f)) {
            String[] p = line.split(" ", 4);
            if (p.length < 4) continue;
            Sym s = new Sym();
            s.javaType = p[0]; s.type = p[1]; s.name = p[2]; s.value = p[3].trim();
            out.add(s);
        }
        return out;
    }

    static void writeRClasses(Map<String, Path> libs, Path rOut) throws IOException {
        List<Sym> all = readRTxt(android.resolve("R.txt"));
        Map<String, Sym> table = new HashMap<>();
        // Final ids from the app's aapt run, keyed "type/name"; a repeated key keeps its last
        // line.
        for (Sym s : all) table.put(s.type + "/" + s.name, s);
        Set<Path> written = new HashSet<>();
        // The app's R gets every symbol, those of the libraries included.
        written.add(writeR(rOut, appPackage, all));

        Map<String, LinkedHashMap<String, Sym>> byPackage = new TreeMap<>();
        Pattern pkg = Pattern.compile("package=\"([^\"]+)\"");
        Set<String> missing = new TreeSet<>();
        for (Map.Entry<String, Path> e : libs.entrySet()) {
            Path rtxt = e.getValue().resolve("R.txt");
            Path man = e.getValue().resolve("AndroidManifest.xml");
            // Libraries with no R.txt, no manifest or an empty R.txt get no R class.
            if (!Files.exists(rtxt) || !Files.exists(man) || Files.size(rtxt) == 0) continue;
            Matcher m = pkg.matcher(Files.readString(man));
            // The package is the first package="..." in the AAR's manifest; one equal to the app's
            // package is skipped, since the app's R already holds all symbols.
            if (!m.find() || m.group(1).equals(appPackage)) continue;
            // AARs that share a package merge into one R, and the "type/name" key keeps each
            // symbol once.
            LinkedHashMap<String, Sym> syms = byPackage.computeIfAbsent(m.group(1), k -> new LinkedHashMap<>());
            for (Sym s : readRTxt(rtxt)) {
                Sym fin = table.get(s.type + "/" + s.name);
                // A library symbol that aapt did not produce is left out of that library's R and
                // listed in r-missing.txt.
                if (fin == null) missing.add(e.getKey() + ": " + s.type + "/" + s.name);
                else syms.put(s.type + "/" + s.name, fin);
            }
        }
        for (Map.Entry<String, LinkedHashMap<String, Sym>> e : byPackage.entrySet())
            written.add(writeR(rOut, e.getKey(), new ArrayList<>(e.getValue().values())));
        // drop R classes of packages no longer present
        if (Files.isDirectory(rOut)) {
            // Deletes every R.java under rOut that this run did not write, such as that of a
            // library no longer present.
            try (Stream<Path> s = Files.walk(rOut)) {
                for (Path p : s.filter(x -> x.getFileName().toString().equals("R.java")).toList())
                    if (!written.contains(p)) Files.delete(p);
            }
        }
        if (!missing.isEmpty())
            Files.write(android.resolve("r-missing.txt"), missing);
        System.out.println("[android-res] R classes: " + appPackage + " + " + byPackage.size() + " library packages");
    }

    static Path writeR(Path rOut, String pkg, List<Sym> syms) throws IOException {
        // TreeMap, so the nested classes come out sorted by type, while symbols keep their R.txt
        // order.
        Map<String, List<Sym>> byType = new TreeMap<>();
        for (Sym s : syms) byType.computeIfAbsent(s.type, k -> new ArrayList<>()).add(s);
        StringBuilder sb = new StringBuilder();
        sb.append("/* Generated by tools/AndroidRes.java from aapt's R.txt. */\npackage ").append(pkg).append(";\n\n");
        sb.append("public final class R {\n  private R() {}\n");
        for (Map.Entry<String, List<Sym>> e : byType.entrySet()) {
            sb.append("  public static final class ").append(e.getKey()).append(" {\n    private ").append(e.getKey()).append("() {}\n");
            for (Sym s : e.getValue()) {
                // Styleables are int[]; R.txt's "{ ... }" value is already a valid Java array
                // initializer and is pasted as is.
                if (s.javaType.equals("int[]"))
                    sb.append("    public static final int[] ").append(s.name).append(" = ").append(s.value).append(";\n");
                else
                    sb.append("    public static final int ").append(s.name).append(" = ").append(s.value).append(";\n");
            }
            sb.append("  }\n");
        }
        sb.append("}\n");
        Path f = rOut.resolve(pkg.replace('.', '/')).resolve("R.java");
        byte[] b = sb.toString().getBytes(StandardCharsets.UTF_8);
        // Left untouched when the bytes match, so the compiler sees no change.
        if (!(Files.exists(f) && Arrays.equals(Files.readAllBytes(f), b))) {
            Files.createDirectories(f.getParent());
            Files.write(f, b);
        }
        return f;
    }

    // ---------------------------------------------------------------- 6. Robolectric's test_config.properties
    static void writeTestConfig() throws IOException {
        // Robolectric reads com/android/tools/test_config.properties from the test classpath; it
        // points at the source manifest, the aapt output apk, the app package and, when present,
        // the assets.
        Path f = build.resolve("generated-test-resources/android/com/android/tools/test_config.properties");
        StringBuilder sb = new StringBuilder();
        sb.append("android_merged_manifest=").append(root.resolve("src/main/AndroidManifest.xml")).append('\n');
        sb.append("android_resource_apk=").append(android.resolve("resources.ap_")).append('\n');
        sb.append("android_custom_package=").append(appPackage).append('\n');
        Path assets = root.resolve("src/main/assets");
        if (Files.isDirectory(assets)) sb.append("android_merged_assets=").append(assets).append('\n');
        byte[] b = sb.toString().getBytes(StandardCharsets.UTF_8);
        // Not rewritten when the content matches.
        if (Files.exists(f) && Arrays.equals(Files.readAllBytes(f), b)) return;
        Files.createDirectories(f.getParent());
        Files.write(f, b);
    }

    // ---------------------------------------------------------------- helpers
    record Result(int code, String out) {}

    static Result exec(List<String> cmd) throws IOException, InterruptedException {
        // Merges stderr into the output and reads it all before waitFor, so the child cannot block
        // on a full pipe.
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        return new Result(p.waitFor(), out);
    }

    static String run(List<String> cmd, String err) throws IOException, InterruptedException {
        // Discards stderr and ignores the exit code; only stdout is returned.
        Process p = new ProcessBuilder(cmd).redirectError(ProcessBuilder.Redirect.DISCARD).start();
        String out = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        p.waitFor();
        return out;
    }

    static List<Path> list(Path dir, String ext) throws IOException {
        // A missing folder gives an empty list; only its direct entries are listed, sorted.
        if (!Files.isDirectory(dir)) return List.of();
        try (Stream<Path> s = Files.list(dir)) { return s.filter(p -> p.toString().endsWith(ext)).sorted().toList(); }
    }

    static boolean hasFiles(Path dir) throws IOException {
        try (Stream<Path> s = Files.walk(dir)) { return s.anyMatch(Files::isRegularFile); }
    }

    static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse order deletes children before their folders.
            for (Path p : s.sorted(Comparator.reverseOrder()).toList()) Files.delete(p);
        }
    }

    /**
     * Ends the process with code 1, so no step after a failed check runs.
     */
    static void fail(String msg) {
        System.err.println("[android-res] ERROR: " + msg);
        System.exit(1);
    }
}
