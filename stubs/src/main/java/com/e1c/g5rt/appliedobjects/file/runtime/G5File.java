// Stands in for the platform's G5File.
package com.e1c.g5rt.appliedobjects.file.runtime;

import java.nio.file.Paths;

public final class G5File {
    private final String path;

    public G5File(IFileSystemPermissionProvider permissionProvider, String path) {
        this.path = Paths.get(path).toAbsolutePath().normalize().toString();
    }

    public String getPath() {
        return path;
    }
}
