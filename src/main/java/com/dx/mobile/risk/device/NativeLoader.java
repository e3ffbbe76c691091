/*
 * Loads a native library by name and moves to more manual routes each time the system loader
 * fails. loadNativeLibrary first tries System.loadLibrary, then a file in nativeLibraryDir or one
 * found by the class loader. Only if no such file exists does it extract the library for each
 * candidate ABI from the base and split APKs into the data directory and load it. extractZipEntry
 * names each extract after a hash of the entry's time, CRC and size, reuses a file that already
 * has that name and deletes older extracts. Every literal is chosen from encodedStrings by its
 * offset.
 */
package com.dx.mobile.risk.device;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.dx.mobile.risk.device.strings.runtime.StringDecoder;

import dalvik.system.BaseDexClassLoader;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class NativeLoader {
    static {
        encodedStrings = "bGli~JXMhL2xpYi9hcm02NC12OGEvbGliJXMuc28=~LnNv~RFhSaXNr~ZmFpbCB0byBleHRyYWN0IG00~YXJtZWFiaQ==~Y29udGV4dCBpcyBudWxs~bGliJXMuc28=~eDg2XzY0~ZmFpbCBsb2FkIA==~YXJtZWFiaS12N2E=~L3Byb2Mvc2VsZi9leGU=~Xw==~bTI=~bTQ=~VVRGLTg=~dG1wX3Jpc2s=~IS8=~SDE2OTgyMDc4NTk2NzctOTEyNzY2MzgwMDIzNjg1ODE0Nw==~Lw==~JXNISEhIJTA4eCUwOHglMDh4~cg==~Z2V0IG1hY2hpbmUgYWJpIGVycm9yLCB0cnkgYXJt~Y29kZV9jYWNoZS9saWJfcmlza18lc18lcy9saWIlc18lMDh4LnNv~eDg2~bGliL2FybTY0LXY4YS9saWIlcy5zbw==~bGliTmFtZSBpcyBub3QgdmFsaWRhdGUg~bGliLyVzL2xpYiVzLnNv~YXJtNjQtdjhh~";
    }

    /**
     * Tilde-separated encoded tokens. Each decode offset used in this class falls on a token start
     * (0 is the first, 5 the second), so changing this string moves all of them.
     */
    private static final String encodedStrings;

    /**
     * Treats apkFile as one zip archive and extracts the entry named by the offset-417 format,
     * filled with libraryName, under the offset-202 subdirectory of the data directory. Returns
     * null if the entry is absent. Throws IOException if the file can't be opened as a zip.
     */
    public static File extractLibraryFile(
            Context context,
            File apkFile,
            String libraryName,
            String abi
    ) throws IOException {
        String dataDir = context.getApplicationInfo().dataDir;
        List<File> apkFiles = Arrays.asList(apkFile);
        Object[] os = new Object[1];
        os[0] = libraryName;
        String libraryPath = String.format(
                StringDecoder.decode(encodedStrings, 417).toString(), os);
        File outputDir = new File(dataDir);
        String libraryDirName = StringDecoder.decode(encodedStrings, 202).toString();
        return extractZipEntry(apkFiles, libraryPath, outputDir, libraryDirName, abi, libraryName);
    }

    /**
     * Searches sourceDir first and then each split APK in order. The entry name is built from both
     * abi and libraryName, so the first archive that holds that ABI's library wins.
     */
    public static File extractLibraryFromApk(Context context, String libraryName, String abi) throws IOException {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String dataDir = appInfo.dataDir;
        ArrayList<File> apkFiles = new ArrayList<File>();
        apkFiles.add(new File(appInfo.sourceDir));
        if (appInfo.splitSourceDirs != null) {
            for (String splitDir : appInfo.splitSourceDirs) {
                apkFiles.add(new File(splitDir));
            }
        }
        Object[] os1 = new Object[2];
        os1[0] = abi;
        os1[1] = libraryName;
        String libraryPath = String.format(
                StringDecoder.decode(encodedStrings, 483).toString(), os1);
        File outputDir = new File(dataDir);
        String libraryDirName = StringDecoder.decode(encodedStrings, 197).toString();
        return extractZipEntry(apkFiles, libraryPath, outputDir, libraryDirName, abi, libraryName);
    }

    /**
     * Stops at the first archive that contains entryPattern. The finally block also closes
     * archives skipped by continue. The output name combines subDir, abi, libraryName and the
     * entry hash. An unchanged entry therefore maps to an already extracted file, while a changed
     * one gets a new name. Returns null if no archive has the entry. An archive that fails to open
     * throws out of the loop, and the archives after it are not tried.
     */
    public static File extractZipEntry(
            List<File> zipFiles,
            String entryPattern,
            File outputDir,
            String subDir,
            String abi,
            String libraryName
    ) throws IOException {
        for (File zipFile : zipFiles) {
            ZipFile zip = new ZipFile(zipFile);
            try {
                ZipEntry entry = zip.getEntry(entryPattern);
                if (entry == null) {
                    continue;
                }
                // Fingerprint the entry by its time, CRC and size.
                String entryFingerprint = String.format(
                        StringDecoder.decode(encodedStrings, 288).toString(),
                        StringDecoder.decode(encodedStrings, 234).toString(),
                        entry.getTime(), entry.getCrc(), entry.getSize());
                // This value goes into the file name if the charset is rejected and no hash is
                // computed.
                int fpChecksum = 666;
                try {
                    byte[] bytes = entryFingerprint.getBytes(StringDecoder.decode(encodedStrings, 207).toString());
                    // MurmurHash2 of the fingerprint bytes
                    int length = bytes.length;
                    // For example, a 10-byte fingerprint starts from the seed XORed with 10. It
                    // mixes two whole little-endian blocks, at offsets 0 and 4, before handling
                    // the tail.
                    int hash = 0x9747b28c ^ length;
                    int blockCount = length / 4;
                    for (int block = 0; block < blockCount; block++) {
                        int offset = block * 4;
                        int k = ((bytes[offset] & 0xff) + ((bytes[offset + 1] & 0xff) << 8)
                                + ((bytes[offset + 2] & 0xff) << 16) + ((bytes[offset + 3] & 0xff) << 24))
                                * 1540483477;
                        hash = hash * 1540483477 ^ (k >>> 24 ^ k) * 1540483477;
                    }
                    // tail is where the leftover bytes start. For length 10, tail is 8 and length
                    // % 4 is 2, so bytes[9] is XORed in shifted by 8, then bytes[8], then a
                    // multiply. A length of 8 goes straight to the final mix.
                    int tail = length & ~3;
                    switch (length % 4) {
                        case 3:
                            hash ^= (bytes[tail + 2] & 0xff) << 16;
                            // fall through
                        case 2:
                            hash ^= (bytes[tail + 1] & 0xff) << 8;
                            // fall through
                        case 1:
                            hash = ((bytes[tail] & 0xff) ^ hash) * 1540483477;
                            break;
                        default:
                            break;
                    }
                    int mixed = (hash >>> 13 ^ hash) * 1540483477;
                    fpChecksum = mixed ^ mixed >>> 15;
                } catch (UnsupportedEncodingException ignored) {
                }
                Object[] fileArgs = new Object[4];
                fileArgs[0] = subDir;
                fileArgs[1] = abi;
                fileArgs[2] = libraryName;
                fileArgs[3] = fpChecksum;
                String extractedPath = String.format(
                        StringDecoder.decode(encodedStrings, 359).toString(), fileArgs);
                File outputFile = new File(outputDir, extractedPath);
                // A file with this hashed name is taken as a finished extract of this exact entry
                // and returned without reading the archive.
                if (outputFile.exists()) {
                    return outputFile;
                }
                File parentDir = outputFile.getParentFile();
                parentDir.mkdirs();

                // Write to temporary file first.
                File tempFile = File.createTempFile(StringDecoder.decode(encodedStrings, 216).toString(), StringDecoder.decode(encodedStrings, 42).toString(), parentDir);
                // The copy goes into the temp file in the same directory, so the final name, which
                // the exists check above trusts, appears only after the rename.
                InputStream is = zip.getInputStream(entry);
                try {
                    FileOutputStream fos = new FileOutputStream(tempFile);
                    try {
                        byte[] buffer = new byte[4096];
                        while (true) {
                            int bytesRead = is.read(buffer);
                            if (bytesRead <= 0) {
                                break;
                            }
                            fos.write(buffer, 0, bytesRead);
                        }
                    } finally {
                        fos.close();
                    }
                } finally {
                    is.close();
                }

                // Rename to the final path.
                tempFile.renameTo(outputFile);

                // Clean up previously extracted versions for same library.
                try {
                    // Errors are ignored so that a leftover old extract never stops the new file
                    // from being returned.
                    cleanupOldExtracts(parentDir, libraryName, outputFile.getName());
                } catch (Exception ignored) {
                }

                return outputFile;
            } finally {
                zip.close();
            }
        }
        return null;
    }

    /**
     * Reads one byte at offset 18 of the file at the offset-171 path and maps it to an ABI token.
     * Throws IOException if the file can't be opened. A read at end of file returns -1 and falls
     * to the default case.
     */
    public static String detectAbi() throws IOException {
        File probeFile = new File(StringDecoder.decode(encodedStrings, 171).toString());
        RandomAccessFile raf = new RandomAccessFile(probeFile, StringDecoder.decode(encodedStrings, 313).toString());
        // Machine type byte at offset 18 of the header
        raf.seek(18L);
        int machine = raf.read();
        raf.close();

        int confuseIdx;
        // Each of the four codes selects a token offset. Any other code returns null, which the
        // caller replaces with the offset-154 token, the same token that code 40 gives.
        switch (machine) {
            case 3:
                confuseIdx = 412;
                break;
            case 40:
                confuseIdx = 154;
                break;
            case 62:
                confuseIdx = 128;
                break;
            case 183:
                confuseIdx = 504;
                break;
            default:
                return null;
        }
        return StringDecoder.decode(encodedStrings, confuseIdx).toString();
    }

    /**
     * Returns as soon as one route loads. If none does, it rethrows the LinkageError from the
     * first System.loadLibrary call, not any later error. A null context fails up front with
     * UnsatisfiedLinkError, and a null libraryName throws NullPointerException at the name check.
     */
    public static void loadNativeLibrary(Context context, String libraryName) throws LinkageError {
        if (context == null) {
            String msg = StringDecoder.decode(encodedStrings, 94).toString();
            throw new UnsatisfiedLinkError(msg);
        }
        // Validate library name
        if (libraryName.contains(StringDecoder.decode(encodedStrings, 283).toString())) {
            String detail = StringDecoder.decode(encodedStrings, 450).toString();
            throw new UnsatisfiedLinkError(detail + libraryName);
        }

        /**
         * 1. 系统默认加载方式
         */
        try {
            System.loadLibrary(libraryName);
            return;
        } catch (LinkageError loadError) {
            // System load failed, try extraction strategies

            /**
             * 2. nativeLibraryDir 路径加载
             */
            String nativeLibraryDir = context.getApplicationInfo().nativeLibraryDir;
            Object[] os3 = new Object[1];
            os3[0] = libraryName;
            String soPath = String.format(StringDecoder.decode(encodedStrings, 115)
                    .toString(), os3);
            File soFile = new File(nativeLibraryDir, soPath);

            // The class loader is asked only when nativeLibraryDir lacks the file. Its path is
            // ignored if it contains the offset-229 token. Any exception, including a failed cast
            // for a loader that isn't a BaseDexClassLoader, leaves soFile as the missing file.
            if (!soFile.exists()) {
                try {
                    ClassLoader classLoader = NativeLoader.class.getClassLoader();
                    BaseDexClassLoader pathClassLoader = (BaseDexClassLoader) classLoader;
                    String libPath = pathClassLoader.findLibrary(libraryName);
                    if (libPath != null) {
                        if (!libPath.contains(StringDecoder.decode(encodedStrings, 229).toString())) {
                            soFile = new File(libPath);
                        }
                    }
                } catch (Exception e) {
                    // Class loader lookup failed
                }
            }

            // When a file was found, APK extraction is skipped, and a load failure here falls
            // through to rethrowing loadError.
            if (soFile.exists()) {
                try {
                    loadLibraryFile(context, libraryName, soFile, null);
                    return;
                } catch (LinkageError e) {
                    // Load from file failed
                }
            } else {
                /**
                 * 3. 按 ABI 从 APK 中提取
                 */
                ArrayList<String> abiCandidates = new ArrayList<String>();
                String primaryAbi = null;
                try {
                    primaryAbi = detectAbi();
                } catch (Exception e) {
                    // ABI detection failed
                }
                // When detection throws or returns null, an error is logged and the offset-154
                // token becomes the primary ABI.
                if (primaryAbi == null) {
                    String tag = StringDecoder.decode(encodedStrings, 47).toString();
                    String msg = StringDecoder.decode(encodedStrings, 318).toString();
                    Log.e(tag, msg);
                    primaryAbi = StringDecoder.decode(encodedStrings, 154).toString();
                }
                // The detected ABI comes first, then Build's supported ABIs in order.
                // addAbiCandidate drops repeats, so no ABI is tried twice.
                addAbiCandidate(abiCandidates, primaryAbi);
                String[] supportedAbis = getSupportedAbis();
                int abiCount = supportedAbis.length;
                for (int i = 0; i < abiCount;) {
                    String supportedAbi = supportedAbis[i];
                    addAbiCandidate(abiCandidates, supportedAbi);
                    i++;
                }
                // Try fallback from APK for each ABI candidate
                for (String abi : abiCandidates) {
                    try {
                        // An extraction exception is logged, and a failed load, a null result or a
                        // missing file moves on to the next ABI.
                        File extractedFile = extractLibraryFromApk(context, libraryName, abi);
                        if (extractedFile != null) {
                            if (extractedFile.exists()) {
                                try {
                                    loadLibraryFile(context, libraryName, extractedFile, abi);
                                    return;
                                } catch (LinkageError e) {
                                }
                            }
                        }
                    } catch (Exception e) {
                        String tag = StringDecoder.decode(encodedStrings, 47).toString();
                        String msg = StringDecoder.decode(encodedStrings, 137).toString();
                        Log.e(tag, msg, e);
                    }
                }
            }

            // All strategies failed
            throw loadError;
        }
    }

    /**
     * Calls System.load on a path formatted from the file's absolute path and libraryName. If that
     * fails, libraryFile is opened as a zip archive and the extracted entry is loaded instead, and
     * a LinkageError from that load replaces the first error. An extraction exception is logged as
     * a warning, and a null extraction result is skipped. In both cases the method returns
     * normally without rethrowing the first error.
     */
    public static void loadLibraryFile(
            Context context,
            String libraryName,
            File libraryFile,
            String abi
    ) throws LinkageError {
        Object[] os = new Object[2];
        os[0] = libraryFile.getAbsolutePath();
        os[1] = libraryName;
        String loadPath = String.format(StringDecoder
                .decode(encodedStrings, 5).toString(), os);
        try {
            System.load(loadPath);
        } catch (LinkageError loadError) {
            try {
                File extractedFile = extractLibraryFile(context, libraryFile, libraryName, abi);
                if (extractedFile != null) {
                    System.load(extractedFile.getAbsolutePath());
                }
            } catch (Exception e) {
                String tag = StringDecoder
                        .decode(encodedStrings, 47).toString();
                String msg = StringDecoder
                        .decode(encodedStrings, 56).toString();
                Log.w(tag, msg, e);
            } catch (LinkageError extractLoadError) {
                throw extractLoadError;
            }
        }
    }

    /**
     * Deletes each regular file, other than currentFileName, whose name starts with the offset-0
     * token plus libraryName plus the offset-192 token and ends with the offset-42 token. A new
     * hash therefore removes the old hash's file for the same library. A null from listFiles does
     * nothing, and delete results are ignored.
     */
    public static void cleanupOldExtracts(
            File directory,
            String libraryName,
            String currentFileName
    ) throws IOException {
        String prefix = StringDecoder.decode(
                encodedStrings, 0).toString() + libraryName
                + StringDecoder.decode(encodedStrings, 192).toString();
        File[] files = directory.listFiles();
        if (files != null) {
            File[] allFiles = files;
            for (File file : allFiles) {
                if (file.isFile()) {
                    String name = file.getName();
                    String keepFileName = currentFileName;
                    if (!name.equals(keepFileName)) {
                        String extension = StringDecoder
                                .decode(encodedStrings, 42).toString();
                        if (name.endsWith(extension)) {
                            String namePrefix = prefix;
                            if (name.startsWith(namePrefix)) {
                                file.delete();
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The offset-81 token is an alias for the offset-154 token. The alias is stored as the
     * preferred form, and adding the preferred form also appends the alias after it. Starting from
     * an empty list, adding the alias gives [preferred, alias], and adding either one again
     * changes nothing. A null abi throws at the first equals.
     */
    public static void addAbiCandidate(List<String> candidates, String abi) {
        String aliasAbi = StringDecoder.decode(
                encodedStrings, 81).toString();
        String preferredAbi = StringDecoder.decode(
                encodedStrings, 154).toString();
        if (abi.equals(aliasAbi)) {
            abi = preferredAbi;
        }
        if (!candidates.contains(abi)) {
            candidates.add(abi);
            if (abi.equals(preferredAbi)) {
                candidates.add(aliasAbi);
            }
        }
    }

    /**
     * Uses Build.SUPPORTED_ABIS when it is non-empty. Otherwise it returns CPU_ABI, followed by
     * CPU_ABI2 only if that is non-empty.
     */
    public static String[] getSupportedAbis() {
        String[] abis = Build.SUPPORTED_ABIS;
        if (abis.length > 0) {
            return abis;
        }
        String cpuAbi2 = Build.CPU_ABI2;
        if (!TextUtils.isEmpty(cpuAbi2)) {
            String cpuAbi = Build.CPU_ABI;
            abis = new String[]{cpuAbi, cpuAbi2};
        } else {
            String cpuAbi = Build.CPU_ABI;
            abis = new String[] { cpuAbi };
        }
        return abis;
    }
}
