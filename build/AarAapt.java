/*
 * Unpacks Android library archives for a plain Java build and compiles all resources with aapt v1
 * in one pass. main reads key=value arguments, and stops early when the stored fingerprint and
 * outputs still match. Otherwise it explodes each AAR into a numbered work directory, copies jar
 * entries into the class output (the first copy of a name wins), and prunes files the previous run
 * recorded. It then rewrites library values XML into res-aapt1 copies and runs aapt package. State
 * between runs lives in the work directory. The static ALL_DEFINED set must be filled before
 * normalizeResDir reads it.
 */
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

/**
 * Build step run by maven-antrun-plugin <exec> in generate-sources (`java AarAapt.java`: single-file source launch):
 *  1. unzips every AAR that Maven resolved (list written by dependency:build-classpath, in Maven's order),
 *  2. copies each AAR's classes.jar and libs/*.jar content into target/classes (test-only AARs into target/test-classes),
 *  3. runs Debian's aapt v1 once over src/main/res + every AAR's res/, generating R.java for the app package,
 *     every AAR package and the extra packages, and the resource APK Robolectric loads.
 * Arguments: key=value pairs (see usage()).
 */
public class AarAapt {
    /** Attributes defined (with a format) by any res dir: a bare top-level declaration of one of them is dropped. */
    private static final Set<String> ALL_DEFINED = new java.util.HashSet<>();
    /**
     * Finds the first package="..." in raw manifest text; \b keeps it from matching the tail of a
     * longer attribute name, and spaces around = are allowed.
     */
    private static final Pattern PACKAGE = Pattern.compile("\\bpackage\\s*=\\s*\"([^\"]+)\"");

    public static void main(String[] argv) throws Exception {
        Map<String, String> args = new HashMap<>();
        for (String s : argv) {
            // Splits at the first '=' only, so a value may itself contain '='; a repeated key
            // keeps its last value, and an argument with no '=' ends the run with exit code 2.
            int eq = s.indexOf('=');
            if (eq < 0) usage("bad argument " + s);
            args.put(s.substring(0, eq), s.substring(eq + 1));
        }
        // Every path(...) key is required; each is made absolute and normalized so AAR paths from
        // the list files compare equal in contains() and in the fingerprint.
        Path work = path(args, "work");
        Path classes = path(args, "classes");
        Path testClasses = path(args, "testClasses");
        Path gen = path(args, "gen");
        Path manifest = path(args, "manifest");
        Path res = path(args, "res");
        Path assets = path(args, "assets");
        Path framework = path(args, "framework");
        Path apk = path(args, "apk");
        String aapt = args.getOrDefault("aapt", "aapt");
        List<Path> mainAars = readList(path(args, "mainAars"));
        // The test list is treated as the full set: only its entries are unzipped, and membership
        // in mainAars decides whether an AAR is main or test-only.
        List<Path> allAars = readList(path(args, "testAars"));

        Files.createDirectories(work);
        Files.createDirectories(classes);
        Files.createDirectories(testClasses);

        // up-to-date check: same AARs, same app res/manifest/assets, same options -> keep R.java and the APK
        String fingerprint = fingerprint(argv, allAars, mainAars, manifest, res, assets);
        Path fpFile = work.resolve("fingerprint.txt");
        // Skipping needs all of these: equal fingerprints, an existing APK and generated files,
        // and every file the previous run listed still present in both class directories, so
        // cleaning only the class output forces a rerun.
        if (Files.exists(fpFile) && Files.exists(apk) && hasFiles(gen)
                && new String(Files.readAllBytes(fpFile), StandardCharsets.UTF_8).equals(fingerprint)
                && unzippedPresent(work, classes) && unzippedPresent(work, testClasses)) {
            System.out.println("[aar-aapt] up to date: " + apk);
            return;
        }
        // Removed before any work and rewritten only after aapt succeeds, so a run that fails or
        // stops midway is never taken as up to date.
        Files.deleteIfExists(fpFile);

        List<Path> resDirs = new ArrayList<>();
        List<Path> assetDirs = new ArrayList<>();
        Set<String> packages = new LinkedHashSet<>();
        String appPackage = packageOf(new String(Files.readAllBytes(manifest), StandardCharsets.UTF_8), manifest);

        // first AAR on Maven's classpath order wins a duplicate class (e.g. androidx.versionedparcelable.* is in
        // both androidx.versionedparcelable 1.1.1 and com.android.support:versionedparcelable 28.0.0)
        Map<Path, Set<String>> written = new HashMap<>();
        List<String> duplicates = new ArrayList<>();
        int n = 0;
        for (Path aar : allAars) {
            boolean main = mainAars.contains(aar);
            String name = aar.getFileName().toString().replaceFirst("\\.aar$", "");
            // Prefix is the zero-padded classpath position, e.g. the fourth AAR foo-1.0.aar
            // explodes into work/003-foo-1.0; an AAR that moves position lands in a directory with
            // no stamp and is unzipped again.
            Path dir = work.resolve(String.format("%03d-%s", n++, name));
            explode(aar, dir);
            Path target = main ? classes : testClasses;
            Path classesJar = dir.resolve("classes.jar");
            // Main and test targets keep separate sets, so a class found in both a main and a
            // test-only AAR is written to both directories.
            Set<String> seen = written.computeIfAbsent(target, k -> new java.util.HashSet<>());
            if (Files.isRegularFile(classesJar)) unzipClasses(classesJar, target, seen, duplicates);
            Path libs = dir.resolve("libs");
            if (Files.isDirectory(libs)) {
                try (Stream<Path> s = Files.list(libs)) {
                    // Jars under libs are read after classes.jar and in sorted name order, so
                    // within one AAR classes.jar wins a duplicate.
                    for (Path jar : (Iterable<Path>) s.filter(p -> p.toString().endsWith(".jar")).sorted()::iterator) {
                        unzipClasses(jar, target, seen, duplicates);
                    }
                }
            }
            if (!main) continue; // test-only AARs (androidx.test:monitor, ...) contribute classes only
            Path m = dir.resolve("AndroidManifest.xml");
            if (Files.isRegularFile(m)) {
                String pkg = packageOf(new String(Files.readAllBytes(m), StandardCharsets.UTF_8), m);
                // The app package is left out because aapt already writes its R from -M; the
                // LinkedHashSet keeps first-seen order and drops repeats.
                if (!pkg.equals(appPackage)) packages.add(pkg);
            }
            // Only directories holding at least one regular file, at any depth, become -S or -A
            // inputs.
            if (hasFiles(dir.resolve("res"))) resDirs.add(dir.resolve("res"));
            if (hasFiles(dir.resolve("assets"))) assetDirs.add(dir.resolve("assets"));
        }
        // remove classes unzipped by an earlier build from AARs that are no longer resolved (version change)
        int stale = 0;
        // Each target is pruned against what this run wrote and its listing is rewritten; the
        // count covers only files that actually existed.
        for (Map.Entry<Path, Set<String>> e : written.entrySet()) stale += removeStale(e.getKey(), e.getValue(), work);
        for (Path t : new Path[] {classes, testClasses}) {
            // A target that got nothing this run, e.g. with no test-only AARs, is pruned against
            // an empty set, so every file it previously listed is deleted.
            if (!written.containsKey(t)) stale += removeStale(t, new java.util.HashSet<>(), work);
        }
        if (stale > 0) System.out.println("[aar-aapt] removed " + stale + " stale AAR class files");

        if (!duplicates.isEmpty()) {
            Files.write(work.resolve("duplicate-classes.txt"), String.join("\n", duplicates).getBytes(StandardCharsets.UTF_8));
            System.out.println("[aar-aapt] WARNING " + duplicates.size() + " duplicate classes across AARs, first kept: "
                    + work.resolve("duplicate-classes.txt"));
        }
        String extra = args.getOrDefault("extraPackages", "");
        // Separators may be ':', ',' or whitespace, e.g. "a.b, c.d:e.f" adds a.b, c.d and e.f; an
        // empty piece from a leading separator is skipped, and so is the app package.
        for (String p : extra.split("[:,\\s]+")) if (!p.isEmpty() && !p.equals(appPackage)) packages.add(p);

        // aapt v1 cannot read some aapt2-era values XML, and rejects an enum/flag attr defined by two
        // libraries (androidx + support). Feed it normalized copies of the libraries' res dirs.
        Set<String> definedAttrs = new java.util.HashSet<>();
        collectAttrDefinitions(res, definedAttrs);
        for (Path r : resDirs) collectAttrDefinitions(r, ALL_DEFINED);
        collectAttrDefinitions(res, ALL_DEFINED);
        List<Path> normalized = new ArrayList<>();
        int changed = 0;
        for (Path r : resDirs) {
            // The copy sits beside res/ in the exploded AAR directory and is deleted and rebuilt
            // on every call.
            Path copy = r.resolveSibling("res-aapt1");
            changed += normalizeResDir(r, copy, definedAttrs);
            normalized.add(copy);
        }
        resDirs = normalized;
        System.out.println("[aar-aapt] normalized " + changed + " library values elements for aapt v1");

        // Cleared so that R.java files for packages no longer requested do not remain.
        deleteTree(gen);
        Files.createDirectories(gen);
        Files.createDirectories(apk.getParent());

        List<String> cmd = new ArrayList<>();
        cmd.add(aapt);
        cmd.add("package");
        cmd.add("-f");
        cmd.add("-m");
        // Lets the later -S directories add resources the earlier ones lack, instead of only
        // overriding existing ones.
        cmd.add("--auto-add-overlay");
        cmd.add("-J"); cmd.add(gen.toString());
        cmd.add("-M"); cmd.add(manifest.toString());
        cmd.add("-S"); cmd.add(res.toString());          // first -S wins on duplicates: app overrides libraries
        // Libraries follow in classpath order, so between two libraries the earlier one takes
        // precedence.
        for (Path r : resDirs) { cmd.add("-S"); cmd.add(r.toString()); }
        if (hasFiles(assets)) { cmd.add("-A"); cmd.add(assets.toString()); }
        for (Path r : assetDirs) { cmd.add("-A"); cmd.add(r.toString()); }
        cmd.add("-I"); cmd.add(framework.toString());
        if (!packages.isEmpty()) { cmd.add("--extra-packages"); cmd.add(String.join(":", packages)); }
        cmd.add("-F"); cmd.add(apk.toString());
        // aaptArgs is split on whitespace with no quote handling and is appended after -F.
        if (args.containsKey("aaptArgs")) for (String x : args.get("aaptArgs").trim().split("\\s+")) if (!x.isEmpty()) cmd.add(x);

        Files.write(work.resolve("aapt-command.txt"), String.join(" ", cmd).getBytes(StandardCharsets.UTF_8));
        System.out.println("[aar-aapt] " + allAars.size() + " AARs (" + mainAars.size() + " main), "
                + resDirs.size() + " res dirs, " + packages.size() + " extra R packages -> " + apk);
        long t0 = System.nanoTime();
        Process p = new ProcessBuilder(cmd).inheritIO().start();
        int rc = p.waitFor();
        System.out.println("[aar-aapt] aapt exit " + rc + " in " + (System.nanoTime() - t0) / 1_000_000 + " ms"
                + " (command in " + work.resolve("aapt-command.txt") + ")");
        // A nonzero exit becomes this program's exit code before the fingerprint is written, so
        // the next build retries.
        if (rc != 0) System.exit(rc);
        Files.write(fpFile, fingerprint.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Builds a text key from the raw arguments, then each AAR path with its main/test role and
     * mtime, then each regular file under the manifest, res and assets with its size and mtime, in
     * sorted order. AAR contents are not read.
     */
    private static String fingerprint(String[] argv, List<Path> allAars, List<Path> mainAars, Path manifest, Path res,
            Path assets) throws IOException {
        StringBuilder sb = new StringBuilder(String.join("\n", argv)).append('\n');
        for (Path p : allAars) sb.append(p).append(mainAars.contains(p) ? " main " : " test ")
                .append(Files.getLastModifiedTime(p).toMillis()).append('\n');
        // Files.walk on the manifest file yields just that file; a missing root, such as an absent
        // assets directory, is skipped.
        for (Path root : new Path[] {manifest, res, assets}) {
            if (!Files.exists(root)) continue;
            try (Stream<Path> s = Files.walk(root)) {
                for (Path f : (Iterable<Path>) s.filter(Files::isRegularFile).sorted()::iterator) {
                    sb.append(f).append(' ').append(Files.size(f)).append(' ')
                            .append(Files.getLastModifiedTime(f).toMillis()).append('\n');
                }
            }
        }
        return sb.toString();
    }

    /**
     * True only if the previous listing exists and every non-empty line names a file still present
     * under target; an empty listing counts as present.
     */
    private static boolean unzippedPresent(Path work, Path target) throws IOException {
        Path list = work.resolve("unzipped-" + target.getFileName() + ".txt");
        if (!Files.exists(list)) return false;
        for (String e : Files.readAllLines(list, StandardCharsets.UTF_8)) {
            if (!e.isEmpty() && !Files.exists(target.resolve(e))) return false;
        }
        return true;
    }

    private static void usage(String msg) {
        System.err.println(msg + "\nusage: AarAapt work= classes= testClasses= gen= manifest= res= assets= framework= apk="
                + " mainAars=<file> testAars=<file> [extraPackages=a:b] [aapt=aapt] [aaptArgs='...']");
        System.exit(2);
    }

    private static Path path(Map<String, String> args, String k) {
        String v = args.get(k);
        if (v == null) usage("missing " + k + "=");
        return Paths.get(v).toAbsolutePath().normalize();
    }

    /** dependency:build-classpath writes one line of paths joined by the platform path separator. */
    private static List<Path> readList(Path file) throws IOException {
        List<Path> out = new ArrayList<>();
        // A missing list file yields an empty list; entries are trimmed, empty ones are dropped,
        // and paths are normalized as in path().
        if (!Files.exists(file)) return out;
        String s = new String(Files.readAllBytes(file), StandardCharsets.UTF_8).trim();
        for (String e : s.split(Pattern.quote(File.pathSeparator))) {
            if (!e.trim().isEmpty()) out.add(Paths.get(e.trim()).toAbsolutePath().normalize());
        }
        return out;
    }

    private static String packageOf(String xml, Path where) {
        Matcher m = PACKAGE.matcher(xml);
        if (!m.find()) throw new IllegalStateException("no package= in " + where);
        return m.group(1);
    }

    private static boolean hasFiles(Path dir) throws IOException {
        if (!Files.isDirectory(dir)) return false;
        try (Stream<Path> s = Files.walk(dir)) {
            return s.anyMatch(Files::isRegularFile);
        }
    }

    /** Unzips the AAR unless an up-to-date copy is already there. */
    private static void explode(Path aar, Path dir) throws IOException {
        // The stamp holds the AAR path and its mtime in millis joined by '@'. It is written only
        // after every entry is extracted, so an interrupted unzip leaves no stamp and is redone.
        Path stamp = dir.resolve(".source");
        String id = aar + "@" + Files.getLastModifiedTime(aar).toMillis();
        if (Files.exists(stamp) && new String(Files.readAllBytes(stamp), StandardCharsets.UTF_8).equals(id)) return;
        // Wiping first keeps files from an older AAR at the same index from surviving.
        deleteTree(dir);
        Files.createDirectories(dir);
        try (ZipFile zip = new ZipFile(aar.toFile())) {
            for (ZipEntry e : java.util.Collections.list(zip.entries())) {
                Path out = dir.resolve(e.getName()).normalize();
                // Normalizing and checking the prefix rejects entries such as ../x that would land
                // outside dir.
                if (!out.startsWith(dir)) throw new IOException("bad entry " + e.getName() + " in " + aar);
                if (e.isDirectory()) { Files.createDirectories(out); continue; }
                Files.createDirectories(out.getParent());
                try (InputStream in = zip.getInputStream(e)) {
                    Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
                }
            }
        }
        Files.write(stamp, id.getBytes(StandardCharsets.UTF_8));
    }

    private static void unzipClasses(Path jar, Path target, Set<String> seen, List<String> duplicates) throws IOException {
        try (ZipInputStream in = new ZipInputStream(Files.newInputStream(jar))) {
            for (ZipEntry e; (e = in.getNextEntry()) != null; ) {
                String name = e.getName();
                // Directories, the jar manifest and signature files are skipped, so one jar's
                // metadata is not left in the shared class output.
                if (e.isDirectory() || name.equals("META-INF/MANIFEST.MF")
                        || name.matches("META-INF/[^/]+\\.(SF|RSA|DSA|EC)")) continue;
                Path out = target.resolve(name).normalize();
                if (!out.startsWith(target)) throw new IOException("bad entry " + name + " in " + jar);
                // A name already written to this target in this run keeps its first copy; only
                // .class repeats are reported, and other repeated entries are skipped silently.
                if (!seen.add(name)) {
                    if (name.endsWith(".class")) duplicates.add(name + " (kept first, skipped " + jar.getParent().getFileName() + ")");
                    continue;
                }
                Files.createDirectories(out.getParent());
                Files.copy(in, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
    }


    /** Deletes files listed for target by the previous build but not written by this one; records the new list. */
    private static int removeStale(Path target, Set<String> now, Path work) throws IOException {
        Path list = work.resolve("unzipped-" + target.getFileName() + ".txt");
        int removed = 0;
        if (Files.exists(list)) {
            for (String old : Files.readAllLines(list, StandardCharsets.UTF_8)) {
                if (!old.isEmpty() && !now.contains(old) && Files.deleteIfExists(target.resolve(old))) removed++;
            }
        }
        List<String> sorted = new ArrayList<>(now);
        java.util.Collections.sort(sorted);
        Files.write(list, sorted, StandardCharsets.UTF_8);
        return removed;
    }

    private static void deleteTree(Path dir) throws IOException {
        if (!Files.exists(dir)) return;
        try (Stream<Path> s = Files.walk(dir)) {
            // Reverse path order deletes children before their parents, so each directory is empty
            // when its turn comes.
            s.sorted(Comparator.reverseOrder()).forEach(p -> {
                try { Files.delete(p); } catch (IOException e) { throw new UncheckedIOException(e); }
            });
        }
    }

    // ---- values normalization for aapt v1 ----------------------------------------------------------

    private static List<Path> valuesFiles(Path resDir) throws IOException {
        List<Path> out = new ArrayList<>();
        if (!Files.isDirectory(resDir)) return out;
        try (Stream<Path> s = Files.list(resDir)) {
            for (Path d : (Iterable<Path>) s.sorted()::iterator) {
                String n = d.getFileName().toString();
                if (!Files.isDirectory(d) || !(n.equals("values") || n.startsWith("values-"))) continue;
                try (Stream<Path> f = Files.list(d)) {
                    f.filter(p -> p.toString().endsWith(".xml")).sorted().forEach(out::add);
                }
            }
        }
        return out;
    }

    private static org.w3c.dom.Document parse(Path xml) throws Exception {
        javax.xml.parsers.DocumentBuilderFactory f = javax.xml.parsers.DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        return f.newDocumentBuilder().parse(xml.toFile());
    }

    /** A definition is an attr with a format or with enum/flag children (not a bare reference). */
    private static boolean isAttrDefinition(org.w3c.dom.Element e) {
        // An android: name is never a definition here. Any element child counts, not only enum or
        // flag, while whitespace-only text does not.
        if (!"attr".equals(e.getTagName()) || e.getAttribute("name").startsWith("android:")) return false;
        if (!e.getAttribute("format").isEmpty()) return true;
        for (org.w3c.dom.Node c = e.getFirstChild(); c != null; c = c.getNextSibling()) {
            if (c instanceof org.w3c.dom.Element) return true;
        }
        return false;
    }

    private static List<org.w3c.dom.Element> attrElements(org.w3c.dom.Document doc) {
        List<org.w3c.dom.Element> out = new ArrayList<>();
        org.w3c.dom.NodeList nl = doc.getElementsByTagName("attr");
        // Copied into a list because the DOM NodeList is live and normalizeResDir removes attr
        // elements while iterating; both top-level and styleable attrs are included.
        for (int i = 0; i < nl.getLength(); i++) out.add((org.w3c.dom.Element) nl.item(i));
        return out;
    }

    private static void collectAttrDefinitions(Path resDir, Set<String> defined) throws Exception {
        for (Path f : valuesFiles(resDir)) {
            for (org.w3c.dom.Element e : attrElements(parse(f))) if (isAttrDefinition(e)) defined.add(e.getAttribute("name"));
        }
    }

    /**
     * Copies resDir to copy, rewriting values XML: {@code <id name="x"/>} (aapt2 syntax) becomes
     * {@code <item type="id" name="x"/>}; an attr already defined by a higher-priority res dir is reduced to a
     * reference inside declare-styleable, or dropped at top level. Returns the number of rewritten elements.
     */
    private static int normalizeResDir(Path resDir, Path copy, Set<String> defined) throws Exception {
        deleteTree(copy);
        int changed = 0;
        Set<Path> values = new java.util.HashSet<>(valuesFiles(resDir));
        // This library's new definitions are merged into defined only after all its files, so its
        // own repeats (e.g. in values and values-v21) are not reduced against each other.
        Set<String> definedHere = new java.util.HashSet<>();
        try (Stream<Path> s = Files.walk(resDir)) {
            for (Path p : (Iterable<Path>) s::iterator) {
                Path out = copy.resolve(resDir.relativize(p).toString());
                if (Files.isDirectory(p)) { Files.createDirectories(out); continue; }
                // Non-values XML such as layouts gets each quoted "@id/ rewritten, e.g.
                // "@id/title" becomes "@+id/title"; files in directories named values* are left to
                // the DOM pass.
                if (!values.contains(p) && p.toString().endsWith(".xml") && !p.getParent().getFileName().toString().startsWith("values")) {
                    // aapt2 resolves forward @id/ references, aapt v1 only @+id/
                    String x = new String(Files.readAllBytes(p), StandardCharsets.UTF_8);
                    String y = x.replace("\"@id/", "\"@+id/");
                    if (!x.equals(y)) { Files.write(out, y.getBytes(StandardCharsets.UTF_8)); changed++; continue; }
                }
                if (!values.contains(p)) {
                    // A hard link avoids copying bytes; if the file system refuses the link, the
                    // file is copied instead.
                    try { Files.createLink(out, p); } catch (IOException | UnsupportedOperationException e) { Files.copy(p, out); }
                    continue;
                }
                org.w3c.dom.Document doc = parse(p);
                int before = changed;
                org.w3c.dom.NodeList ids = doc.getElementsByTagName("id");
                // Walked backwards because the id NodeList is live: replacing an element drops it
                // from the list, and going from the end keeps the remaining indices valid.
                for (int i = ids.getLength() - 1; i >= 0; i--) {
                    org.w3c.dom.Element id = (org.w3c.dom.Element) ids.item(i);
                    org.w3c.dom.Element item = doc.createElement("item");
                    item.setAttribute("type", "id");
                    item.setAttribute("name", id.getAttribute("name"));
                    id.getParentNode().replaceChild(item, id);
                    changed++;
                }
                // Keys join the styleable name and the attr name, e.g. MyView/textColor, so only a
                // repeat within one styleable is removed.
                Set<String> inStyleable = new java.util.HashSet<>();
                for (org.w3c.dom.Element e : attrElements(doc)) {
                    org.w3c.dom.Element parent = (org.w3c.dom.Element) e.getParentNode();
                    String an = e.getAttribute("name");
                    boolean styleable = "declare-styleable".equals(parent.getTagName());
                    if (styleable && !inStyleable.add(parent.getAttribute("name") + "/" + an)) {
                        parent.removeChild(e); changed++; continue;   // aapt v1 rejects a repeated attr in one styleable
                    }
                    // A format or any child node, even whitespace text, causes the framework attr
                    // to be emptied down to a name-only reference.
                    if (styleable && an.startsWith("android:") && (!e.getAttribute("format").isEmpty() || e.getFirstChild() != null)) {
                        while (e.getFirstChild() != null) e.removeChild(e.getFirstChild());
                        e.removeAttribute("format"); changed++; continue;   // framework attrs can't be redefined
                    }
                    // Drops a top-level attr with no format or element children when any scanned
                    // dir defines it, e.g. a bare <attr name="x"/> beside <attr name="x"
                    // format="color"/>.
                    if (!styleable && !isAttrDefinition(e) && ALL_DEFINED.contains(an)) {
                        parent.removeChild(e); changed++; continue;   // a bare declaration beside a real definition
                    }
                    if (!isAttrDefinition(e)) continue;
                    String name = e.getAttribute("name");
                    // The first definition in priority order wins and is kept untouched.
                    if (!defined.contains(name)) { definedHere.add(name); continue; }
                    // Already defined by the app or an earlier library: inside a styleable it
                    // keeps only its name, and at top level it is removed.
                    if ("declare-styleable".equals(((org.w3c.dom.Element) e.getParentNode()).getTagName())) {
                        while (e.getFirstChild() != null) e.removeChild(e.getFirstChild());
                        e.removeAttribute("format");
                    } else {
                        e.getParentNode().removeChild(e);
                    }
                    changed++;
                }
                // Values files with no change are copied byte for byte; changed ones are written
                // from the DOM by a default identity Transformer.
                if (changed == before) {
                    Files.copy(p, out);
                } else {
                    javax.xml.transform.Transformer t = javax.xml.transform.TransformerFactory.newInstance().newTransformer();
                    t.transform(new javax.xml.transform.dom.DOMSource(doc), new javax.xml.transform.stream.StreamResult(out.toFile()));
                }
            }
        }
        defined.addAll(definedHere);
        return changed;
    }
}
