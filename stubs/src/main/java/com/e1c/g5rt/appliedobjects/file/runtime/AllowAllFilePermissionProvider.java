// Stands in for the platform's AllowAllFilePermissionProvider.
package com.e1c.g5rt.appliedobjects.file.runtime;

public enum AllowAllFilePermissionProvider implements IFileSystemPermissionProvider {
    INSTANCE
}
