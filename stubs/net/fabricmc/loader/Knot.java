// Stand-in for Fabric Loader: applies the mod's mixins, calls its entrypoints, then runs a main class.
package net.fabricmc.loader;

import java.io.*;
import java.lang.reflect.Method;
import java.net.URL;
import java.util.*;

import com.google.gson.Gson;
import net.fabricmc.api.*;
import org.junit.platform.launcher.*;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.tree.ClassNode;
import org.spongepowered.asm.launch.MixinBootstrap;
import org.spongepowered.asm.launch.platform.container.*;
import org.spongepowered.asm.mixin.*;
import org.spongepowered.asm.mixin.transformer.*;
import org.spongepowered.asm.service.*;

/** The loader, Mixin's service, and the tests' starter. */
public class Knot extends MixinServiceAbstract
        implements IClassProvider, IClassBytecodeProvider, IGlobalPropertyService, LauncherSessionListener {
    private static final List<String> PARENT_FIRST =
            List.of("java.", "com.google.", "org.slf4j.", "org.junit.", "org.spongepowered.", "net.fabricmc.loader.", "net.fabricmc.api.");
    private static final Map<IPropertyKey, Object> PROPERTIES = new HashMap<>();
    public static final List<Object> ENTRYPOINTS = new ArrayList<>();
    private static IMixinTransformer transformer;

    /** Defines game and mod classes itself, each through the mixin transformer. */
    public static final ClassLoader LOADER = new ClassLoader(Knot.class.getClassLoader()) {
        protected synchronized Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
            if (PARENT_FIRST.stream().anyMatch(name::startsWith) || findLoadedClass(name) != null) {
                return super.loadClass(name, resolve);
            }
            byte[] bytes = transformer.transformClassBytes(name, name, classBytes(name));
            return defineClass(name, bytes, 0, bytes.length);
        }
    };

    public static void main(String[] args) throws Exception {
        boot();
        Thread.currentThread().setContextClassLoader(LOADER);
        LOADER.loadClass(args[0]).getMethod("main", String[].class).invoke(null, (Object) Arrays.copyOfRange(args, 1, args.length));
    }

    /** Reads fabric.mod.json, applies its mixins, then calls its main and client entrypoints; once. */
    @SuppressWarnings("unchecked")
    public static void boot() throws Exception {
        if (transformer != null) {
            return;
        }
        // Unlike Fabric Loader, this stub reads a single fabric.mod.json from the class path. It
        // takes each entrypoint as a class name with a public no-argument constructor.
        Map<String, ?> mod = new Gson().fromJson(new InputStreamReader(LOADER.getResourceAsStream("fabric.mod.json")), Map.class);
        MixinBootstrap.init();
        ((List<String>) mod.get("mixins")).forEach(Mixins::addConfiguration);
        transformer = ((Knot) MixinService.getService()).getInternal(IMixinTransformerFactory.class).createTransformer();
        Method phase = MixinEnvironment.class.getDeclaredMethod("gotoPhase", MixinEnvironment.Phase.class);
        phase.setAccessible(true);
        phase.invoke(null, MixinEnvironment.Phase.DEFAULT);
        // Fabric Loader runs client entrypoints only in a client environment, but this stub runs
        // them every time, after all main ones.
        for (String key : List.of("main", "client")) {
            for (String name : ((Map<String, List<String>>) mod.get("entrypoints")).get(key)) {
                Object entrypoint = LOADER.loadClass(name).getConstructor().newInstance();
                ENTRYPOINTS.add(entrypoint);
                if (entrypoint instanceof ModInitializer main) {
                    main.onInitialize();
                } else {
                    ((ClientModInitializer) entrypoint).onInitializeClient();
                }
            }
        }
    }

    /** Before the tests: boots, and has the test classes loaded through the loader. */
    public void launcherSessionOpened(LauncherSession session) {
        try {
            boot();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Thread.currentThread().setContextClassLoader(LOADER);
    }

    private static byte[] classBytes(String name) throws ClassNotFoundException {
        try (InputStream in = LOADER.getResourceAsStream(name.replace('.', '/') + ".class")) {
            return in.readAllBytes();
        } catch (Exception e) {
            throw new ClassNotFoundException(name, e);
        }
    }

    public String getName() { return "Knot"; }
    public boolean isValid() { return true; }
    public IClassProvider getClassProvider() { return this; }
    public IClassBytecodeProvider getBytecodeProvider() { return this; }
    public ITransformerProvider getTransformerProvider() { return null; }
    public IClassTracker getClassTracker() { return null; }
    public IMixinAuditTrail getAuditTrail() { return null; }
    public Collection<String> getPlatformAgents() { return List.of(); }
    public IContainerHandle getPrimaryContainer() { return new ContainerHandleVirtual(getName()); }
    public InputStream getResourceAsStream(String name) { return LOADER.getResourceAsStream(name); }
    public URL[] getClassPath() { return new URL[0]; }
    public Class<?> findClass(String name) throws ClassNotFoundException { return findClass(name, true); }
    public Class<?> findClass(String name, boolean init) throws ClassNotFoundException { return Class.forName(name, init, LOADER); }
    public Class<?> findAgentClass(String name, boolean init) throws ClassNotFoundException { return findClass(name, init); }
    public ClassNode getClassNode(String name) throws ClassNotFoundException { return getClassNode(name, true); }
    public ClassNode getClassNode(String name, boolean transform) throws ClassNotFoundException { return getClassNode(name, true, 0); }

    public ClassNode getClassNode(String name, boolean transform, int flags) throws ClassNotFoundException {
        ClassNode node = new ClassNode();
        new ClassReader(classBytes(name.replace('/', '.'))).accept(node, flags);
        return node;
    }

    public IPropertyKey resolveKey(String name) { return new Key(name); }
    public <T> T getProperty(IPropertyKey key) { return getProperty(key, null); }
    @SuppressWarnings("unchecked")
    public <T> T getProperty(IPropertyKey key, T fallback) { return (T) PROPERTIES.getOrDefault(key, fallback); }
    public void setProperty(IPropertyKey key, Object value) { PROPERTIES.put(key, value); }
    public String getPropertyString(IPropertyKey key, String fallback) { return Objects.toString(PROPERTIES.get(key), fallback); }

    private record Key(String name) implements IPropertyKey { }
}
