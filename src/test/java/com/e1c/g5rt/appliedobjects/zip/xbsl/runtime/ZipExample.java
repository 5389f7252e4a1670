/*
 * Adds files to a zip archive from the command line, acting as the script engine would. The first
 * argument names the archive, which is opened without a password; each later argument is added
 * under its own file name, and then every entry's path is printed one per line. With no arguments,
 * args[0] throws.
 */
package com.e1c.g5rt.appliedobjects.zip.xbsl.runtime;

import com.e1c.g5rt.appliedobjects.file.runtime.AllowAllFilePermissionProvider;
import com.e1c.g5rt.types.base.UndefinedG5Type;
import com.e1c.g5rt.xbsl.api.BslProcess;

/** Plays the script engine's part: adds each FILE to ARCHIVE.zip and lists the entries. */
public final class ZipExample {
    public static void main(String[] args) {
        ZipFileBslAdapter zip = new ZipFileBslAdapter();
        var archive = zip.constructor(args[0], null, new BslProcess(AllowAllFilePermissionProvider.INSTANCE));
        for (int i = 1; i < args.length; i++) {
            zip.add(archive, args[i], "", null, UndefinedG5Type.VALUE_INSTANCE);
        }
        var entries = zip.entries(archive);
        for (int i = 0; i < entries.size(); i++) {
            System.out.println(new ZipEntryBslAdapter().getPathInArchive(entries.get(i)));
        }
    }
}
