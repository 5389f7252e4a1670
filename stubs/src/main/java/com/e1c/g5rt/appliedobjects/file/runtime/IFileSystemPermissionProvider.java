// Stands in for the platform's IFileSystemPermissionProvider.
package com.e1c.g5rt.appliedobjects.file.runtime;

public interface IFileSystemPermissionProvider {
}
