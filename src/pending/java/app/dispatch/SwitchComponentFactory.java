/*
 * Creates Firebase components for a container, with kind choosing which: 0 messaging, 1
 * performance and 2 remote config, each built by its registrar from the qualifier and container,
 * and any other value a DefaultHeartBeatController. One class thus stands in for four factories,
 * and the qualifier serves as an extra key in each case.
 */
package app.dispatch;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;
import com.google.firebase.heartbeatinfo.DefaultHeartBeatController;
import com.google.firebase.heartbeatinfo.HeartBeatConsumer;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.google.firebase.platforminfo.UserAgentPublisher;
import com.google.firebase.remoteconfig.RemoteConfigRegistrar;

import java.util.concurrent.Executor;

public final class SwitchComponentFactory implements ComponentFactory {
    public final int kind;
    public final Qualified qualifier;

    public SwitchComponentFactory(Qualified qualifier, int kind) {
        this.kind = kind;
        this.qualifier = qualifier;
    }

    @Override
    public final Object e(ComponentContainer container) {
        switch (kind) {
            case 0: Object messaging = FirebaseMessagingRegistrar.a(qualifier, container); return messaging;
            case 1: Object performance = FirebasePerfRegistrar.b(qualifier, container); return performance;
            case 2: Object remoteConfig = RemoteConfigRegistrar.a(qualifier, container); return remoteConfig;
            // The controller gets the context, a value read from the FirebaseApp, the heartbeat
            // consumers, a user-agent publisher provider and an Executor looked up with the
            // qualifier; that lookup is cast, so here the qualifier must name an Executor.
            default: Object heartBeatController = new DefaultHeartBeatController(container.a(Context.class), container.a(FirebaseApp.class).d(), container.c(Qualified.a(HeartBeatConsumer.class)), container.getProvider(UserAgentPublisher.class), (Executor)container.e(qualifier)); return heartBeatController;
        }
    }
}
