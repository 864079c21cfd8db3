// Stand-in for the Fetch download library (com.tonyodev.fetch2), which no registry here serves.
// The Download that Fetch.Impl keeps and updates.
package com.tonyodev.fetch2;

final class DownloadInfo implements Download {
    private final Request request;
    volatile Status status = Status.QUEUED;
    volatile long downloaded;
    volatile long total = -1;
    volatile Error error;

    DownloadInfo(Request request) {
        this.request = request;
    }

    @Override
    public Request getRequest() {
        return request;
    }

    @Override
    public int getId() {
        return request.getId();
    }

    @Override
    public String getUrl() {
        return request.getUrl();
    }

    @Override
    public String getFile() {
        return request.getFile();
    }

    @Override
    public String getTag() {
        return request.getTag();
    }

    @Override
    public int getGroup() {
        return request.getGroupId();
    }

    @Override
    public long getIdentifier() {
        return request.getIdentifier();
    }

    @Override
    public Status getStatus() {
        return status;
    }

    @Override
    public long getDownloaded() {
        return downloaded;
    }

    @Override
    public long getTotal() {
        return total;
    }

    @Override
    public Error getError() {
        return error;
    }

    /**
     * While the total is unknown this stub gives 0, where Fetch returns -1 once any bytes have
     * been downloaded.
     */
    @Override
    public int getProgress() {
        if (total <= 0) return 0;
        return (int) (downloaded * 100 / total);
    }
}
