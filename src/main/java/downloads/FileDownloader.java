package downloads;

/** The downloader under the name downloads.FileDownloader (see downloader.FileDownloader). */
public class FileDownloader extends downloader.FileDownloader {
}
