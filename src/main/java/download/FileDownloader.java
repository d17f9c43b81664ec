package download;

/** The downloader under the name download.FileDownloader (see downloader.FileDownloader). */
public class FileDownloader extends downloader.FileDownloader {
}
