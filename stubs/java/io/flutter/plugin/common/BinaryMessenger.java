// Stand-in for Flutter's Android embedding (io.flutter.*): the channel transport between Android and Dart. No Dart
// engine runs: the messenger keeps the method-call handler registered per channel name.
package io.flutter.plugin.common;

public interface BinaryMessenger {
    /** Registers the handler of calls arriving on channel; null removes it. */
    void setMethodCallHandler(String channel, MethodChannel.MethodCallHandler handler);
}
