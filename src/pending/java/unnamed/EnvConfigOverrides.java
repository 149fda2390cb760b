package unnamed;

import java.util.HashMap;

public abstract class EnvConfigOverrides {
	public static volatile OverrideMap overrides;

	static {
		Scope2 store = DefaultScopes.root;
		HashMap<String, String> env = new HashMap<>(System.getenv());
		HashMap<String, String> properties = new HashMap<>();

		// A run of one, two or three underscores becomes '.', '-' or '_'; longer runs are rejected.
		for (String key : env.keySet()) {
			if (key.startsWith("CONFIG_FORCE_")) {
				StringBuilder result = new StringBuilder();
				String substr = key.substring(13, key.length());
				int sequence = 0;

				for (char ch : substr.toCharArray()) {
					if (ch == '_') {
						sequence++;
					} else {
						if (sequence > 0 && sequence < 4) {
							char dotReplacement;
							switch (sequence) {
								case 1:
									dotReplacement = '.';
									break;
								case 2:
									dotReplacement = '-';
									break;
								case 3:
									dotReplacement = '_';
									break;
								default:
									dotReplacement = '\u0000';
							}

							result.append(dotReplacement);
						} else if (sequence > 3) {
							throw new EnvKeyException(key);
						}

						result.append(ch);
						sequence = 0;
					}
				}

				if (sequence > 0 && sequence <= 3) {
					char finalReplacement;
					switch (sequence) {
						case 1:
							finalReplacement = '.';
							break;
						case 2:
							finalReplacement = '-';
							break;
						case 3:
							finalReplacement = '_';
							break;
						default:
							finalReplacement = '\u0000';
					}

					result.append(finalReplacement);
				} else if (sequence > 3) {
					throw new EnvKeyException(key);
				}

				String propKey = result.toString();
				String value = (String) env.get(key);
				properties.put(propKey, value);
			}
		}

		Scope2 scope = Scope2.named("env variables overrides");
		overrides = TimeoutKt.fromEntries(scope, properties.entrySet());
	}
}
