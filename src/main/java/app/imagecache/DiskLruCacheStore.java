package app.imagecache;

import app.cache.HexDigits;

import engine.CacheWriteCallback;

import java.io.File;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import keys.CacheKey;

/**
 * The image disk cache: one file per key in a directory (for example the cache dir's
 * "image_manager_disk_cache"), named by the SHA-256 of the key. Writes of one key are serialised
 * by a pooled per-key lock; past maxSize bytes the least recently used files go.
 */
public final class DiskLruCacheStore implements CacheWriteListener {
    public final File directory;
    public final long maxSize;
    private final Map<String, LockedSlot> locks = new HashMap<>();
    private final RecyclePool slots = new RecyclePool(0);

    public DiskLruCacheStore(File directory, long maxSize) {
        this.directory = directory;
        this.maxSize = maxSize;
    }

    /** The file name of a key: the hex SHA-256 of the key's bytes. */
    public static String safeKey(CacheKey key) {
        try {
            DigestHolder holder = new DigestHolder(MessageDigest.getInstance("SHA-256"));
            key.updateDiskCacheKey(holder.digest);
            return HexDigits.toHex(holder.digest.digest());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public File getCacheFile(CacheKey key) {
        File file = new File(directory, safeKey(key));
        if (!file.exists()) return null;
        file.setLastModified(System.currentTimeMillis());
        return file;
    }

    @Override
    public void write(CacheKey key, CacheWriteCallback writer) {
        String name = safeKey(key);
        LockedSlot slot;
        synchronized (locks) {
            slot = locks.get(name);
            if (slot == null) {
                slot = slots.acquire();
                locks.put(name, slot);
            }
            slot.count++;
        }
        slot.lock.lock();
        try {
            File target = new File(directory, name);
            if (target.exists()) return;
            directory.mkdirs();
            File temp = new File(directory, name + ".tmp");
            if (writer.write(temp) && temp.renameTo(target)) trim();
            temp.delete();
        } finally {
            slot.lock.unlock();
            synchronized (locks) {
                if (--slot.count == 0) {
                    locks.remove(name);
                    slots.release(slot);
                }
            }
        }
    }

    /** Deletes the least recently used files until the directory holds at most maxSize bytes. */
    private synchronized void trim() {
        File[] files = directory.listFiles((dir, n) -> !n.endsWith(".tmp"));
        if (files == null) return;
        Arrays.sort(files, (a, b) -> Long.compare(a.lastModified(), b.lastModified()));
        long total = 0;
        for (File f : files) total += f.length();
        for (int i = 0; i < files.length && total > maxSize; i++) {
            total -= files[i].length();
            files[i].delete();
        }
    }
}
