// Stands in for the platform's IMessageList.
package com.e1c.g5rt.appliedobjects.zip.runtime;

public interface IMessageList {
    IMessageList MESSAGES = () -> "The path in the archive must not be empty.";

    String no_empty_path_in_archive();
}
