package com.galnovik.urban.environmental.protection.load;

public interface ILoadDettachListener {

    void onLoadDettach();
}
