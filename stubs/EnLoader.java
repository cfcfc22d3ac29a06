// Stand-in for the EnLoader, the suite's menu program, which is not part of this project.
// It prints, on one line, the parameters and the program name it was handed, and ends.
class EnLoader {

  public static void main(String[] args) {
    String[] names = {"lvl", "case", "page", "choice", "fromwhereLoader", "usr"};
    StringBuilder line = new StringBuilder("EnLoader");
    for (String name : names) line.append(' ').append(name).append('=').append(System.getProperty(name));
    line.append(" from=").append(args.length > 0 ? args[0] : "");
    System.out.println(line);
  }
}
