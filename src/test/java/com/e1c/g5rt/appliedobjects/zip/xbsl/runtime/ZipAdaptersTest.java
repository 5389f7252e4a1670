/*
 * Runs the script-facing zip adapters against real files in a JUnit temporary folder. Most checks
 * reopen the archive by path, so they read what was saved on disk rather than the state held by
 * the object that wrote it. The filled fixture is shared by several tests, and encrypted supplies
 * the password-protected archive that the reader tests use. The writer tests write into fresh
 * output files and read the result back through the file adapter.
 */
package com.e1c.g5rt.appliedobjects.zip.xbsl.runtime;

import static com.e1c.g5rt.appliedobjects.zip.common.G5ZipCompressionLevel.NONE;
import static com.e1c.g5rt.appliedobjects.zip.common.G5ZipEncryptionMethod.AES_256;
import static org.junit.jupiter.api.Assertions.*;

import com.e1c.g5rt.appliedobjects.file.runtime.AllowAllFilePermissionProvider;
import com.e1c.g5rt.appliedobjects.file.runtime.G5File;
import com.e1c.g5rt.appliedobjects.stream.runtime.G5ReadableStream;
import com.e1c.g5rt.appliedobjects.stream.runtime.G5WritableStream;
import com.e1c.g5rt.appliedobjects.zip.runtime.G5ZipEntry;
import com.e1c.g5rt.appliedobjects.zip.runtime.G5ZipFile;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.types.collections.iface.IG5ReadableArray;
import com.e1c.g5rt.xbsl.api.BslProcess;
import com.e1c.g5rt.xbsl.api.exceptions.IllegalArgumentBslException;
import com.e1c.g5rt.xbsl.api.exceptions.IllegalStateBslException;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.threeten.bp.Instant;

class ZipAdaptersTest {
    /**
     * Passed wherever a script would leave out an optional argument, such as a modify time or an
     * encryption method; reader.getEntry also returns it once entries run out.
     */
    private static final Object UNDEFINED = UndefinedG5Type.VALUE_INSTANCE;
    /**
     * An even number of seconds, because zip's DOS time fields keep only two-second steps, so the
     * equality checks on modify time can hold exactly.
     */
    private static final Instant TIME = Instant.parse("2020-01-02T03:04:06Z");

    /**
     * JUnit gives each test its own fresh folder, so tests that reuse names like a.zip and w.zip
     * never see each other's files.
     */
    @TempDir
    Path dir;
    /**
     * The allow-all provider is this process's only service; the process is handed to the file
     * adapter's constructor and to getEntryStream.
     */
    private final BslProcess process = new BslProcess(AllowAllFilePermissionProvider.INSTANCE);
    /**
     * Each adapter takes its receiver as the first argument of every call, so one instance of each
     * serves every archive, reader and writer in a test.
     */
    private final ZipFileBslAdapter zip = new ZipFileBslAdapter();
    private final ZipEntryBslAdapter entry = new ZipEntryBslAdapter();
    private final ZipReaderBslAdapter reader = new ZipReaderBslAdapter();
    private final ZipWriterBslAdapter writer = new ZipWriterBslAdapter();

    /**
     * A null password opens the archive without one; the same call reopens an existing archive to
     * read back what was saved.
     */
    private G5ZipFile open(String name, String password) {
        return zip.constructor(dir.resolve(name).toString(), password, process);
    }

    /**
     * Writes a file whose content is its own name, so a.txt holds the five bytes of "a.txt"; this
     * is why the size checks expect 5 and the extraction checks compare content to a name.
     */
    private String file(String name) throws IOException {
        return Files.writeString(dir.resolve(name), name).toString();
    }

    private static G5ReadableStream stream(String text) {
        return G5ReadableStream.wrap(new ByteArrayInputStream(text.getBytes()));
    }

    private G5WritableStream output(String name) throws IOException {
        return G5WritableStream.wrap(Files.newOutputStream(dir.resolve(name)));
    }

    /**
     * Joins the entries' paths with single spaces in array order, for example "a.txt d/x.txt
     * s.bin"; trim drops the trailing space, and an empty array gives "".
     */
    private static String paths(IG5ReadableArray<G5ZipEntry> entries) {
        String paths = "";
        for (int i = 0; i < entries.size(); i++) {
            paths += entries.get(i).pathInArchive() + " ";
        }
        return paths.trim();
    }

    /** a.txt by a string path, b.txt by a G5File as d/x.txt, and s.bin stored from a stream. */
    private G5ZipFile filled() throws IOException {
        var archive = open("a.zip", null);
        // An empty pathInArchive makes the entry take the source file's name, which createsAndAdds
        // expects as "a.txt".
        zip.add(archive, file("a.txt"), "", null, UNDEFINED);
        // The G5File source b.txt is renamed, so its entry sits under folder d while its content
        // is still "b.txt".
        zip.add(archive, new G5File(AllowAllFilePermissionProvider.INSTANCE, file("b.txt")), "d/x.txt", null, UNDEFINED);
        // NONE stores the stream uncompressed, and TIME becomes the entry's modify time; browses
        // checks both.
        zip.add(archive, stream("stored"), "s.bin", NONE, TIME, UNDEFINED);
        return archive;
    }

    private G5ReadableStream encrypted() throws IOException {
        var archive = open("p.zip", "secret");
        // AES_256 is accepted here only because the archive was opened with a password; without
        // one, the same call throws, as the last test shows.
        zip.add(archive, file("p.txt"), "", null, AES_256);
        // The stream is opened after add returns, so it sees the archive's saved bytes.
        return G5ReadableStream.wrap(Files.newInputStream(dir.resolve("p.zip")));
    }

    @Test
    void createsAndAdds() throws IOException {
        filled();
        assertEquals("a.txt d/x.txt s.bin", paths(zip.entries(open("a.zip", null))));
    }

    @Test
    void browses() throws IOException {
        var archive = filled();
        var x = zip.find(archive, "x.").get(0);
        assertEquals("x.txt x txt d/x.txt", String.join(" ", entry.getName(x), entry.getNameWithoutExtension(x),
                entry.getExtension(x), entry.getPathInArchive(x)));
        assertEquals(5, entry.getUncompressedSize(x));
        // Deflating five bytes gives seven, so the compressed size exceeds the original even
        // though the entry still counts as compressed.
        assertEquals(7, entry.getCompressedSize(x));
        assertTrue(entry.isCompressed(x));
        assertFalse(entry.isDirectory(x) || entry.isEncrypt(x));
        var stored = zip.find(archive, "s.").get(0);
        assertEquals(TIME, entry.getModifyTime(stored));
        assertFalse(entry.isCompressed(stored));
    }

    @Test
    void extracts() throws IOException {
        var archive = filled();
        zip.extract(archive, "a.txt", dir.resolve("one").toString());
        // Extracting by entry object keeps the entry's folder, giving one/d/x.txt.
        zip.extract(archive, zip.find(archive, "x.").get(0), dir.resolve("one").toString());
        // With restoreDirectories true, x.txt lands in all/d; with false, it is flattened to
        // flat/x.txt.
        zip.extractAll(archive, dir.resolve("all").toString(), true);
        zip.extractAll(archive, dir.resolve("flat").toString(), false);
        for (String path : new String[] {"one/a.txt", "one/d/x.txt", "all/d/x.txt", "flat/x.txt"}) {
            // Each x.txt copy came from b.txt, so its content is "b.txt".
            assertEquals(path.endsWith("a.txt") ? "a.txt" : "b.txt", Files.readString(dir.resolve(path)));
        }
        // Only the two named entries go into "one"; the stored s.bin stays in the archive.
        assertFalse(Files.exists(dir.resolve("one/s.bin")));
    }

    @Test
    void deletes() throws IOException {
        var archive = filled();
        zip.delete(archive, "a.txt");
        // The remaining entries keep their original order after a.txt is removed.
        assertEquals("d/x.txt s.bin", paths(zip.entries(open("a.zip", null))));
    }

    @Test
    void keepsTheComment() throws IOException {
        zip.setComment(filled(), "kept");
        assertEquals("kept", zip.getComment(open("a.zip", null)));
    }

    @Test
    void encryptsWithAPassword() throws IOException {
        encrypted();
        var archive = open("p.zip", "secret");
        assertTrue(zip.encryptedFilesExist(archive));
        // p.txt is the only entry, so index 0 is the AES-256 one.
        assertTrue(entry.isEncrypt(zip.entries(archive).get(0)));
    }

    @Test
    void readsAStream() throws IOException {
        var archive = reader.constructor(encrypted(), "secret");
        assertTrue(reader.next(archive));
        assertEquals("p.txt", entry.getPathInArchive((G5ZipEntry) reader.getEntry(archive)));
        // The entry stream yields the decrypted content, which is the source file's own name.
        assertEquals("p.txt", new String(reader.getEntryStream(archive, process).readAllBytes()));
        assertFalse(reader.next(archive));
        // Once next returns false there is no current entry, so getEntry gives UNDEFINED instead
        // of null.
        assertEquals(UNDEFINED, reader.getEntry(archive));
    }

    @Test
    void writesAStream() throws IOException {
        // Arguments are the output, a null default level, a thread count of 2 and the archive
        // comment "note".
        var plain = writer.constructorWithCompressionOption(output("w.zip"), null, 2, "note");
        writer.add(plain, stream("one"), "one.txt", NONE, TIME);
        // UNDEFINED leaves both the level and the time at their defaults, so only the first entry
        // is checked for TIME and storing.
        writer.add(plain, stream("two"), "two.txt", UNDEFINED, UNDEFINED);
        // The test reads w.zip only after write, and it expects both entries and the comment to be
        // there.
        writer.write(plain);
        var written = open("w.zip", null);
        assertEquals("one.txt two.txt", paths(zip.entries(written)));
        assertEquals("note", zip.getComment(written));
        var first = zip.entries(written).get(0);
        assertEquals(TIME, entry.getModifyTime(first));
        assertFalse(entry.isCompressed(first));
        // Arguments are the output, password "secret", a null level, AES_256, a thread count of 1
        // and an empty comment.
        var sealed = writer.constructorWithCompressionOptionAndEncryption(output("e.zip"), "secret", null, AES_256, 1, "");
        writer.add(sealed, stream("one"), "one.txt", UNDEFINED, UNDEFINED);
        writer.write(sealed);
        assertTrue(zip.encryptedFilesExist(open("e.zip", "secret")));
    }

    @Test
    void rejectsEmptyPathsMissingPasswordsAndRepeatedWrites() throws IOException {
        var archive = open("a.zip", null);
        var zipWriter = writer.constructorWithCompressionOption(output("w.zip"), null, 1, "");
        assertThrows(IllegalArgumentBslException.class,
                () -> zip.add(archive, stream("x"), " ", null, UNDEFINED, UNDEFINED));
        assertThrows(IllegalArgumentBslException.class,
                () -> writer.add(zipWriter, stream("x"), "", UNDEFINED, UNDEFINED));
        assertThrows(IllegalArgumentBslException.class,
                () -> zip.add(archive, stream("x"), "x", null, UNDEFINED, AES_256));
        writer.write(zipWriter);
        // A writer may write only once; the second call is a state error.
        assertThrows(IllegalStateBslException.class, () -> writer.write(zipWriter));
        var wrongPassword = reader.constructor(encrypted(), "wrong");
        // The wrong password is accepted by the constructor and fails only at the first next, when
        // the entry is read.
        assertThrows(IllegalStateBslException.class, () -> reader.next(wrongPassword));
    }
}
