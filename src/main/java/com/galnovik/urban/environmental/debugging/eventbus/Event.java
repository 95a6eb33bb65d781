package com.galnovik.urban.environmental.debugging.eventbus;

//所有Event的接口
public interface Event {
}
