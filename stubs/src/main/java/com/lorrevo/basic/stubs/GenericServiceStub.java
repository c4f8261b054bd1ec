package com.lorrevo.basic.stubs;

import com.alibaba.dubbo.common.utils.PojoUtils;
import com.alibaba.dubbo.config.ApplicationConfig;
import com.alibaba.dubbo.config.ProtocolConfig;
import com.alibaba.dubbo.config.RegistryConfig;
import com.alibaba.dubbo.config.ServiceConfig;
import com.alibaba.dubbo.rpc.service.GenericService;
import com.alibaba.fastjson.JSON;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

/**
 * STAND-IN, not the real program: answers Dubbo generic calls to services of other programs
 * (pubSysInfoService, orgInfoCacheService, accountOrgCacheService, userInfoCacheService) from data
 * given to it. Each service has a map of method name to answer; when the answer is a map holding the
 * first argument as a key, that entry is the answer. Answers go back generalized, as maps that carry
 * their "class", like any generic call's result.
 */
public class GenericServiceStub implements GenericService {

    private final Map<String, Object> answers;

    public GenericServiceStub(Map<String, Object> answers) {
        this.answers = answers;
    }

    @Override
    public Object $invoke(String method, String[] parameterTypes, Object[] args) {
        Object answer = answers.get(method);
        if (answer instanceof Map && args != null && args.length > 0
                && ((Map<?, ?>) answer).containsKey(String.valueOf(args[0]))) {
            answer = ((Map<?, ?>) answer).get(String.valueOf(args[0]));
        }
        return PojoUtils.generalize(answer);
    }

    /**
     * Exports each service under its name as a generic service on 127.0.0.1:port, with no registry.
     */
    public static void export(int port, Map<String, Map<String, Object>> services) {
        ProtocolConfig protocol = new ProtocolConfig("dubbo", port);
        // 127.0.1 is 127.0.0.1: Dubbo 2.6 binds all interfaces for an address written 127.x.x.x
        protocol.setHost("127.0.1");
        for (Map.Entry<String, Map<String, Object>> entry : services.entrySet()) {
            ServiceConfig<GenericService> service = new ServiceConfig<>();
            service.setApplication(new ApplicationConfig("basic-stubs"));
            service.setRegistry(new RegistryConfig(RegistryConfig.NO_AVAILABLE));
            service.setProtocol(protocol);
            service.setInterface(entry.getKey());
            service.setRef(new GenericServiceStub(entry.getValue()));
            service.export();
        }
    }

    /**
     * args: the JSON data file ({service: {method: answer}}) and the port (20890 by default).
     */
    @SuppressWarnings("unchecked")
    public static void main(String[] args) throws Exception {
        String json = new String(Files.readAllBytes(new File(args[0]).toPath()), StandardCharsets.UTF_8);
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 20890;
        export(port, (Map<String, Map<String, Object>>) (Map<?, ?>) JSON.parseObject(json));
        System.out.println("basic-stubs started on 127.0.0.1:" + port);
        synchronized (GenericServiceStub.class) {
            GenericServiceStub.class.wait();
        }
    }
}
