package app.download;

/** The downloader under the name app.download.FileDownloader (see downloader.FileDownloader). */
public class FileDownloader extends downloader.FileDownloader {
}
