/*
 * Makes the output File for a zip archive. The name is the application's name, a dash and the last
 * path segment of the source, and FileUtils turns it into a path in the destination with a "zip"
 * extension.
 */
package com.belnonex.evmelix.utils;

import android.content.Context;

import com.belnonex.evmelix.core.utils.FileUtils;

import app.common.OutputFileFactory;

import java.io.File;

public class ZipFileNameGenerator implements OutputFileFactory {
    private final Context context;
    private final ApplicationNameProvider applicationNameProvider;

    public ZipFileNameGenerator(Context context, ApplicationNameProvider applicationNameProvider) {
        this.context = context;
        this.applicationNameProvider = applicationNameProvider;
    }

    @Override
    public File create(String location, String fileName) {
        return generate(location, fileName);
    }

    public File generate(String destination, String zipFilePath) {
        String separator = File.separator;
        // If there is no separator, lastIndexOf gives -1 and the whole string is used;
        // "/a/b/photos" gives "photos".
        String name = zipFilePath.substring(zipFilePath.lastIndexOf(separator) + 1);
        // The name becomes "<application name>-photos" before FileUtils.generateFileName adds the
        // destination and extension.
        String format = String.format("%s-%s", context.getString(applicationNameProvider.getApplicationNameResId()), name);
        return new File(FileUtils.generateFileName(destination, format, "zip"));
    }
}
