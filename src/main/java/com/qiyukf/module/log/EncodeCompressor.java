/*
 * Packs a list of files into one zip archive with zip4j, using deflate at normal level, and adds
 * standard zip encryption when the password is not blank. Before writing, it creates any missing
 * parent directories of the target and records the outcome through logback's context status
 * (addInfo/addError). Entries are added synchronously, one at a time. Any failure while building
 * the archive is caught and logged rather than thrown, so callers must check whether the archive
 * file exists afterward.
 */
package com.qiyukf.module.log;

import net.lingala.zip4j.ZipFile;
import net.lingala.zip4j.model.ZipParameters;
import net.lingala.zip4j.model.enums.CompressionLevel;
import net.lingala.zip4j.model.enums.CompressionMethod;
import net.lingala.zip4j.model.enums.EncryptionMethod;

import java.io.File;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ch.qos.logback.core.spi.ContextAwareBase;

import ch.qos.logback.core.util.FileUtil;

public class EncodeCompressor extends ContextAwareBase {

    public Logger mLogger = LoggerFactory.getLogger("EncodeCompressor");

    /**
     * True only when the file has a parent path that does not exist yet; a bare name such as
     * "a.zip" has no parent, so nothing needs creating.
     */
    private boolean isParentDirectoryCreationRequired(final File file) {
        File parent = file.getParentFile();
        return parent != null && !parent.exists();
    }

    public void createMissingTargetDirsIfNecessary(final File file) {
        if (isParentDirectoryCreationRequired(file)) {
            if (FileUtil.createMissingParentDirectories(file))
                addInfo("Created missing parent directories for [" + file.getAbsolutePath() + "]");
            else
                addError("Failed to create parent directories for [" + file.getAbsolutePath() + "]");

        }
    }

    public void mixCompressList(List<File> compressFiles, String compressionFileName, String password, String comment, String desKey) {
        File target = new File(compressionFileName);
        createMissingTargetDirsIfNecessary(target);
        ZipParameters parameters = new ZipParameters();
        parameters.setCompressionMethod(CompressionMethod.DEFLATE);
        parameters.setCompressionLevel(CompressionLevel.NORMAL);
        // A null or blank password such as "  " leaves entries unencrypted, though a non-null
        // password is still handed to ZipFile below.
        if (password != null && !password.trim().equalsIgnoreCase("")) {
            parameters.setEncryptFiles(true);
            parameters.setEncryptionMethod(EncryptionMethod.ZIP_STANDARD);
        }
        try {
            ZipFile zipFile = new ZipFile(compressionFileName, password != null ? password.toCharArray() : null);
            // Running on the calling thread means the archive is complete when the method returns.
            zipFile.setRunInThread(false);
            for (File compressFile : compressFiles) {
                // Files that are missing when the loop reaches them are skipped without a log
                // entry.
                if (compressFile.exists()) {
                    if (compressFile.getName().endsWith(".txt")) {
                        mLogger.info("decodeTxtFile,txtFile = {},decodeFile={}", compressFile.getName(), compressFile.getName());
                        if (!compressFile.exists()) {
                            continue;
                        }
                    }
                    zipFile.addFile(compressFile, parameters);
                    mLogger.info("{}.addFile({})", zipFile.getFile().getName(), compressFile.getName());
                }
            }
            // The comment is set only when it is not blank, after every entry has been added.
            if (comment != null && !comment.trim().equals(""))
                zipFile.setComment(comment);
        } catch (Throwable th) {
            mLogger.info("mixCompressList exception:", th);
        }
    }

}
